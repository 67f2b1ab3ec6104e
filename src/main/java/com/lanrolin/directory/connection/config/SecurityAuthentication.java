package com.lanrolin.directory.connection.config;

import com.lanrolin.directory.connection.exceptions.InvalidSecurityAuthenticationException;

/**
 * Class SecurityAuthentication, parametros del ldap en la seguridad
 *
 */
public class SecurityAuthentication {

	/**
	 * Matching against this list ignores case, so "ssl" is accepted and stored as "SSL".
	 */
	private String[] supported = { "SIMPLE", "SSL", "SASL" };
	private String value;

	/**
	 * SecurityAuthentication, constructor default sin metodo asignado
	 */
	public SecurityAuthentication() {}

  /**
   * SecurityAuthentication
   * @param securityMethod
   * @throws InvalidSecurityAuthenticationException
   */
  public SecurityAuthentication(String securityMethod) throws InvalidSecurityAuthenticationException {
		setSecurityMethod(securityMethod);
	}

  /**
   * Returns null when the default constructor was used and no method has been set yet.
   */
  public String getSecurityMethod() {
		return value;
	}

  /**
   * setSecurityMethod, se setea los metodos de security authentication
   * @param value
   * @throws InvalidSecurityAuthenticationException
   */
  public void setSecurityMethod(String value) throws InvalidSecurityAuthenticationException {
		// A null value throws NullPointerException; a rejected value leaves the previously stored
		// method unchanged.
		boolean isSupported = false;
		for (int i = 0; i < supported.length; i++) {
			String type = supported[i];
			if (value.equalsIgnoreCase(type)) {
				isSupported = true;
				break;
			}
		}
		if (isSupported) {
			this.value = value.toUpperCase();
		} else {
			throw new InvalidSecurityAuthenticationException("The value is not supported");
		}
	}
}
