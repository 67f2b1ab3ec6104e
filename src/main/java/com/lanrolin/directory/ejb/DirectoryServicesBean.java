/*
 * Answers logins and lookups by uid by finding the DirectoryUserBean entity through its local
 * home, then reading its transfer object or letting it check the password. findDirectoryUser is
 * the single lookup path for both methods. A finder failure becomes null and a naming failure
 * becomes an EJBException, so callers get null both for an unknown user and for a rejected
 * password.
 */
package com.lanrolin.directory.ejb;

import com.lanrolin.common.delegate.ServiceLocator;
import com.lanrolin.directory.ejb.client.DirectoryUserLocal;
import com.lanrolin.directory.ejb.client.DirectoryUserLocalHome;
import com.lanrolin.directory.entity.DirectoryUserKey;
import com.lanrolin.directory.entity.DirectoryUserTO;
import com.lanrolin.directory.entity.Login;

import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.NamingException;

/**
 * Stateless session bean of DirectoryServices; it returns null when no user has the uid, or when
 * the password is wrong.
 */
public class DirectoryServicesBean implements SessionBean {

    public DirectoryUserTO authenticate(Login login) {
        DirectoryUserLocal user = findDirectoryUser(login.getUid());
        // The null check comes first, so an unknown uid never reaches user.authenticate.
        if (user != null && user.authenticate(login.getPassword()))
            return user.getDirectoryUserTO();
        return null;
    }

    public DirectoryUserTO getDirectoryUser(String uid) {
        DirectoryUserLocal user = findDirectoryUser(uid);
        return user == null ? null : user.getDirectoryUserTO();
    }

    private DirectoryUserLocal findDirectoryUser(String uid) {
        try {
            // The home is looked up anew on each call, and the null environment gives the default
            // InitialContext.
            DirectoryUserLocalHome home = (DirectoryUserLocalHome) new ServiceLocator().lookupHome(null,
                    DirectoryUserLocalHome.COMP_NAME, DirectoryUserLocalHome.class);
            return home.findByPrimaryKey(new DirectoryUserKey(uid));
        } catch (FinderException e) {
            return null;
        } catch (NamingException e) {
            // EJBException is unchecked, so the naming failure leaves the business methods without
            // being declared by them.
            throw new EJBException(e);
        }
    }

    public void ejbCreate() {}

    public void setSessionContext(SessionContext context) {}

    public void ejbRemove() {}

    public void ejbActivate() {}

    public void ejbPassivate() {}
}
