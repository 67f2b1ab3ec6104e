/*
 * A checked exception that SecurityAuthentication.setSecurityMethod throws for any method other
 * than SIMPLE, SSL or SASL, compared without regard to case.
 */
package com.lanrolin.directory.connection.exceptions;

public class InvalidSecurityAuthenticationException extends Exception {

	private static final long serialVersionUID = -4132463355220220345L;

	public InvalidSecurityAuthenticationException() {
		super();
		
	}

	public InvalidSecurityAuthenticationException(String message) {
		super(message);
	}

	public InvalidSecurityAuthenticationException(Throwable cause) {
		super(cause);
	}

	public InvalidSecurityAuthenticationException(String message, Throwable cause) {
		super(message, cause);
	}

}
