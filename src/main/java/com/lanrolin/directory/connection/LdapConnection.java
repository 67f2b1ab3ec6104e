/*
 * Keeps one LDAP DirContext and the LdapConnectionEnvironment it was built from, as the two fields
 * shared by every method. The environment comes from the four-argument constructor, setEnvironment
 * or connect(lcEnv). authenticate first checks that the environment has a principal and
 * credentials, then connects. connect checks for a server, closes any earlier context, turns the
 * environment into a JNDI Hashtable through toEnvironment and opens an InitialDirContext.
 * disconnect closes the context and clears the environment, so a later connect or authenticate
 * throws until a new environment is supplied.
 */
package com.lanrolin.directory.connection;

import com.lanrolin.directory.connection.config.LdapConnectionEnvironment;
import com.lanrolin.directory.connection.config.SecurityAuthentication;
import com.lanrolin.directory.connection.exceptions.InvalidContextEnvironmentException;
import com.lanrolin.directory.connection.exceptions.InvalidSecurityAuthenticationException;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

/**
 * Class LdapConnection, define la conexion básica con el directorio LDAP
 *
 */
public class LdapConnection {

	/**
	 * Put under Context.INITIAL_CONTEXT_FACTORY so that InitialDirContext uses the JNDI LDAP
	 * provider.
	 */
	public final static String INITIAL_CONTEXT_FACTORY = "com.sun.jndi.ldap.LdapCtxFactory";
	/**
	 * Used by toEnvironment only when the environment's port is still 0.
	 */
	public final static int DEFAULT_PORT = 389;

	/**
	 * Null until the first successful connect, and replaced on each later one.
	 */
	private DirContext context;
	private LdapConnectionEnvironment environment;


	/**
	 * LdapConnection, se define el constructor default
	 */
	public LdapConnection() {}

	/**
	 * LdapConnection, constructor con los parámetros para conectarse y autenticarse;
	 * los parámetros forman el environment de la conexion
	 * @param server host
	 * @param securityAuthentication
	 * @param securityPrincipal User
	 * @param securityCredentials
	 */
	public LdapConnection(String server, SecurityAuthentication securityAuthentication,
			String securityPrincipal, String securityCredentials) {
		environment = new LdapConnectionEnvironment();
		environment.setServer(server);
		environment.setSecurityAuthentication(securityAuthentication);
		environment.setSecurityPrincipal(securityPrincipal);
		environment.setSecurityCredentials(securityCredentials);
	}


	/**
	 * With forAuth false, only a non-null, non-empty server is needed. With forAuth true,
	 * principal and credentials must also be non-empty. A null environment fails both checks.
	 */
	private boolean isValid(boolean forAuth) {
		if(environment!=null && environment.getServer()!=null && !environment.getServer().equals("")) {
			//conection
			if(!forAuth) {
				return true;
			} else if (environment.getSecurityPrincipal() != null && !environment.getSecurityPrincipal().equals("")
					&& environment.getSecurityCredentials() != null && !environment.getSecurityCredentials().equals("")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * authenticate, define el proceso con privilegios
	 * @return
	 * @throws InvalidContextEnvironmentException
	 */
	public boolean authenticate() throws InvalidContextEnvironmentException {
		// A missing principal or credentials throws here, before any network call. Otherwise the
		// result is connect's, which is false when the bind fails.
		if(isValid(true))
			return connect();
		else
			throw new InvalidContextEnvironmentException();
	}

	private Hashtable toEnvironment(LdapConnectionEnvironment lcEnv) {
		Hashtable environm = new Hashtable();

		if(lcEnv.getPort()==0)
			lcEnv.setPort(DEFAULT_PORT);

		environm.put(Context.INITIAL_CONTEXT_FACTORY,INITIAL_CONTEXT_FACTORY);
		environm.put(Context.PROVIDER_URL,
				"ldap://" + lcEnv.getServer() + ":" + lcEnv.getPort());
		// With no principal, no security entries are added to the table.
		if (lcEnv.getSecurityPrincipal() != null && !lcEnv.getSecurityPrincipal().equals("")) {
			environm.put(Context.SECURITY_PRINCIPAL,lcEnv.getSecurityPrincipal());
			environm.put(Context.SECURITY_CREDENTIALS,lcEnv.getSecurityCredentials());
			if(lcEnv.getSecurityAuthentication()==null)
				try {
					// "SIMPLE" is in SecurityAuthentication's supported list, so this call does
					// not reach the catch.
					lcEnv.setSecurityAuthentication(new SecurityAuthentication("SIMPLE"));
				} catch (InvalidSecurityAuthenticationException e) {
					e.printStackTrace();
				}
			environm.put(Context.SECURITY_AUTHENTICATION,lcEnv.getSecurityAuthentication().getSecurityMethod());
		}
		return environm;
	}

	/**
	 * connect, se define el preparado del Dircontext que la conexion ldap se establece como user
	 * @param lcEnv
	 * @return
	 * @throws InvalidContextEnvironmentException
	 */
	public boolean connect(LdapConnectionEnvironment lcEnv) throws InvalidContextEnvironmentException {
		// The new environment is stored before validation, so it stays in place even when connect
		// throws.
		environment=lcEnv;
		return connect();
	}

	private boolean connect() throws InvalidContextEnvironmentException {
		if(isValid(false)) {
			try {
				// The previous context is closed before it is replaced. If close throws
				// NamingException, no new context is created and the method returns false.
				if(context!=null)
					context.close();
				context = new InitialDirContext(toEnvironment(environment));
				return true;
			} catch (NamingException e) {
				// Only the invalid-credentials message is printed, together with the principal.
				// Any other NamingException falls through silently to false.
				if(e.getMessage().equals("[LDAP: error code 49 - Invalid Credentials]")) {
					System.err.println(e.getMessage());
					System.err.println("User: " + environment.getSecurityPrincipal());
				}
			}
		} else {
			throw new InvalidContextEnvironmentException();
		}
		return false;
	}

	/**
	 * disconnect, se define el cerrado de la conexion
	 */
	public void disconnect() {
		try {
			if(context!=null)
				context.close();
			// The environment is cleared only when close succeeds.
			environment=null;
		} catch (NamingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null before any successful connect.
	 */
	public DirContext getContext() {
		return context;
	}

	public LdapConnectionEnvironment getEnvironment() {
		return environment;
	}

	public void setEnvironment(LdapConnectionEnvironment environment) {
		this.environment = environment;
	}
}
