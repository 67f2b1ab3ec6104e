/*
 * Holds the parameters of one connection to the LDAP directory: server host, port, bind principal
 * and credentials, and the authentication method. It is a plain bean with no checks of its own.
 * DirectoryUserBean and the tests set its port on the environment a connection already holds.
 */
package com.lanrolin.directory.connection.config;

/**
 * Class LdapConnectionEnvironment, parametros de la conexion con el directorio LDAP
 *
 */
public class LdapConnectionEnvironment {

	private String server;
	/**
	 * Stays 0 until set; callers set it from the env-entry or from the in-memory directory's
	 * listen port.
	 */
	private int port;
	private String securityPrincipal;
	private String securityCredentials;
	private SecurityAuthentication securityAuthentication;

	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public String getSecurityPrincipal() {
		return securityPrincipal;
	}

	public void setSecurityPrincipal(String securityPrincipal) {
		this.securityPrincipal = securityPrincipal;
	}

	public String getSecurityCredentials() {
		return securityCredentials;
	}

	public void setSecurityCredentials(String securityCredentials) {
		this.securityCredentials = securityCredentials;
	}

	public SecurityAuthentication getSecurityAuthentication() {
		return securityAuthentication;
	}

	public void setSecurityAuthentication(SecurityAuthentication securityAuthentication) {
		this.securityAuthentication = securityAuthentication;
	}
}
