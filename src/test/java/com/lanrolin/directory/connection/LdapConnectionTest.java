/*
 * Exercises LdapConnection and SecurityAuthentication against an in-memory directory loaded from
 * example/directory.ldif. The directory starts once for the class and listens on a port it picks
 * itself, so every connection is pointed at getListenPort. The tests cover an anonymous connect
 * and read, binds with a right and a wrong password, environments that lack a server, principal or
 * password, and which authentication method names are accepted.
 */
package com.lanrolin.directory.connection;

import static org.junit.Assert.*;

import com.lanrolin.directory.connection.config.LdapConnectionEnvironment;
import com.lanrolin.directory.connection.config.SecurityAuthentication;
import com.lanrolin.directory.connection.exceptions.InvalidContextEnvironmentException;
import com.lanrolin.directory.connection.exceptions.InvalidSecurityAuthenticationException;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class LdapConnectionTest {

	private static final String JDOE = "uid=jdoe,ou=people,dc=lanrolin,dc=com";
	private static InMemoryDirectoryServer directory;

	@BeforeClass
	public static void startDirectory() throws Exception {
		directory = new InMemoryDirectoryServer("dc=lanrolin,dc=com");
		// Passing true clears the directory before the import, so only the LDIF entries exist.
		directory.importFromLDIF(true, "example/directory.ldif");
		directory.startListening();
	}

	@AfterClass
	public static void stopDirectory() {
		directory.shutDown(true);
	}

	/**
	 * Sets the port after construction because the in-memory server's port is known only once it
	 * is listening.
	 */
	private LdapConnection connection(String server, String principal, String credentials) {
		LdapConnection connection = new LdapConnection(server, null, principal, credentials);
		connection.getEnvironment().setPort(directory.getListenPort());
		return connection;
	}

	@Test
	public void connectsAnonymouslyAndAuthenticates() throws Exception {
		LdapConnectionEnvironment environment = new LdapConnectionEnvironment();
		environment.setServer("localhost");
		environment.setPort(directory.getListenPort());
		LdapConnection connection = new LdapConnection();
		// An environment with only a server and a port connects without binding, yet can still
		// read jdoe's cn.
		assertTrue(connection.connect(environment));
		assertEquals("John Doe", connection.getContext().getAttributes(JDOE).get("cn").get());
		connection.disconnect();

		assertTrue(connection("localhost", JDOE, "secret").authenticate());
		assertFalse(connection("localhost", JDOE, "wrong").authenticate());
	}

	@Test
	public void refusesAnIncompleteEnvironment() {
		// The no-argument connection has no server. The other three lack a server, a principal or
		// a password, and the empty strings count as missing.
		assertThrows(InvalidContextEnvironmentException.class, new LdapConnection()::authenticate);
		assertThrows(InvalidContextEnvironmentException.class, connection("", JDOE, "secret")::authenticate);
		assertThrows(InvalidContextEnvironmentException.class, connection("localhost", null, "secret")::authenticate);
		assertThrows(InvalidContextEnvironmentException.class, connection("localhost", JDOE, "")::authenticate);
	}

	@Test
	public void acceptsOnlyTheSupportedMethodsInAnyCase() throws Exception {
		// The method name is matched regardless of case and returned upper-case, so sasl becomes
		// SASL.
		assertEquals("SASL", new SecurityAuthentication("sasl").getSecurityMethod());
		assertThrows(InvalidSecurityAuthenticationException.class, () -> new SecurityAuthentication("KERBEROS"));
	}
}
