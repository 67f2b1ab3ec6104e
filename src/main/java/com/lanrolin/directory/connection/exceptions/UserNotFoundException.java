/*
 * Checked exception with no fields, expected from the delegate when no directory user has the uid.
 */
package com.lanrolin.directory.connection.exceptions;

public class UserNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;
}
