/*
 * Checked exception with no fields, expected from the delegate for a wrong or empty password.
 */
package com.lanrolin.directory.connection.exceptions;

public class InvalidUserCredentialsException extends Exception {

	private static final long serialVersionUID = 1L;
}
