/*
 * A checked exception that LdapConnection's authenticate and connect throw when the environment
 * lacks a server or, for authentication, a principal or credentials.
 */
package com.lanrolin.directory.connection.exceptions;

public class InvalidContextEnvironmentException extends Exception {

	private static final long serialVersionUID = 682733136227658733L;

	public InvalidContextEnvironmentException() {
		super();
	}

	public InvalidContextEnvironmentException(String message) {
		super(message);
	}

	public InvalidContextEnvironmentException(Throwable cause) {
		super(cause);
	}

	public InvalidContextEnvironmentException(String message, Throwable cause) {
		super(message, cause);
	}
}
