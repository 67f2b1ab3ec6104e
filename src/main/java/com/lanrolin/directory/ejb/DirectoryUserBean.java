/*
 * Represents one directory user, keyed by uid and backed by an LDAP entry rather than by database
 * rows. setEntityContext reads the server, port and base DN from the component environment. The
 * finder and ejbLoad each search the base DN for the uid over an anonymous connection, and ejbLoad
 * keeps the entry's uid, cn and mail as a transfer object along with its DN. authenticate then
 * binds as that DN with the given password. Nothing is written back, so the store, remove and
 * passivation callbacks do nothing.
 */
package com.lanrolin.directory.ejb;

import com.lanrolin.directory.connection.LdapConnection;
import com.lanrolin.directory.connection.exceptions.InvalidContextEnvironmentException;
import com.lanrolin.directory.entity.DirectoryUserKey;
import com.lanrolin.directory.entity.DirectoryUserTO;

import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.ObjectNotFoundException;
import javax.naming.InitialContext;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

/**
 * Bean-managed-persistence entity bean of a directory user, read from the LDAP directory that the
 * env-entries ldap/server, ldap/port and ldap/baseDN name.
 */
public class DirectoryUserBean implements EntityBean {

    private EntityContext context;
    private String server;
    private int port;
    private String baseDN;
    /**
     * Full DN of the loaded entry, set by ejbLoad and used by authenticate as the bind principal.
     */
    private String dn;
    private DirectoryUserTO directoryUserTO;

    public boolean authenticate(String password) {
        // Opens a separate connection bound as the user. A wrong password makes
        // LdapConnection.authenticate return false. An empty password throws
        // InvalidContextEnvironmentException, as LdapConnectionTest shows, and is caught below as
        // false.
        LdapConnection connection = connection(dn, password);
        try {
            return connection.authenticate();
        } catch (InvalidContextEnvironmentException e) {
            return false;
        } finally {
            // Runs on every path, including the false ones, so each attempt closes its own
            // connection.
            connection.disconnect();
        }
    }

    public DirectoryUserTO getDirectoryUserTO() {
        return directoryUserTO;
    }

    public DirectoryUserKey ejbCreate() {
        return null;
    }

    public void ejbPostCreate() {}

    public DirectoryUserKey ejbFindByPrimaryKey(DirectoryUserKey key) throws ObjectNotFoundException {
        // Only checks that the entry exists; ejbLoad later searches again to read the attributes.
        if (search(key.getUid()) == null)
            throw new ObjectNotFoundException(key.getUid());
        // The key comes back unchanged, so the entity's identity is the uid the caller passed.
        return key;
    }

    public void ejbLoad() {
        SearchResult entry = search(((DirectoryUserKey) context.getPrimaryKey()).getUid());
        Attributes attributes = entry.getAttributes();
        try {
            directoryUserTO = new DirectoryUserTO((String) attributes.get("uid").get(),
                    (String) attributes.get("cn").get(), (String) attributes.get("mail").get());
        } catch (NamingException e) {
            throw new EJBException(e);
        }
        // getNameInNamespace gives the full DN, for example uid=jdoe,ou=people,dc=lanrolin,dc=com,
        // which authenticate binds as.
        dn = entry.getNameInNamespace();
    }

    private SearchResult search(String uid) {
        // A null principal and null credentials make the search connection anonymous.
        LdapConnection connection = connection(null, null);
        try {
            connection.connect(connection.getEnvironment());
            SearchControls controls = new SearchControls();
            controls.setSearchScope(SearchControls.SUBTREE_SCOPE);
            // The uid is passed as filter argument {0}, which JNDI escapes, so characters such as
            // * or ( in it match literally and do not change the filter.
            NamingEnumeration results = connection.getContext().search(baseDN, "(uid={0})", new Object[] { uid },
                    controls);
            // Subtree scope lets any entry below baseDN match, and only the first match is used.
            // No match gives null, which the finder turns into ObjectNotFoundException.
            return results.hasMore() ? (SearchResult) results.next() : null;
        } catch (NamingException | InvalidContextEnvironmentException e) {
            throw new EJBException(e);
        } finally {
            connection.disconnect();
        }
    }

    private LdapConnection connection(String principal, String credentials) {
        // The env-entry port is set after construction, on the environment the connection holds.
        LdapConnection connection = new LdapConnection(server, null, principal, credentials);
        connection.getEnvironment().setPort(port);
        return connection;
    }

    public void setEntityContext(EntityContext context) {
        this.context = context;
        try {
            InitialContext initialContext = new InitialContext();
            server = (String) initialContext.lookup("java:comp/env/ldap/server");
            // The env-entry is an Integer unboxed into the int field. A missing entry throws
            // NamingException, which becomes an EJBException.
            port = (Integer) initialContext.lookup("java:comp/env/ldap/port");
            baseDN = (String) initialContext.lookup("java:comp/env/ldap/baseDN");
        } catch (NamingException e) {
            throw new EJBException(e);
        }
    }

    public void unsetEntityContext() {}

    public void ejbActivate() {}

    public void ejbPassivate() {}

    public void ejbStore() {}

    public void ejbRemove() {}
}
