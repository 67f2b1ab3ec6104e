/*
 * Wraps the remote directory session bean for local callers. Each public call looks up the bean's
 * home by component name, creates a new bean and forwards the request. authenticate first checks
 * through getDirectoryUser that the user exists, then has the bean check the credentials. Lookup
 * and remote failures are printed and become null or UserNotFoundException; they are not passed
 * on.
 */
package com.lanrolin.directory.delegate;

import com.lanrolin.common.delegate.BusinessDelegate;
import com.lanrolin.directory.connection.exceptions.InvalidUserCredentialsException;
import com.lanrolin.directory.connection.exceptions.UserNotFoundException;
import com.lanrolin.directory.ejb.client.session.DirectoryServices;
import com.lanrolin.directory.ejb.client.session.DirectoryServicesHome;
import com.lanrolin.directory.entity.DirectoryUserTO;
import com.lanrolin.directory.entity.Login;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.naming.NamingException;

public class DirectoryServicesDelegate extends BusinessDelegate {
    /**
     * Returns null when no bean can be created or the remote call fails, and a null answer from
     * the bean means the credentials are wrong.
     */
    public DirectoryUserTO authenticate(Login login) throws UserNotFoundException, InvalidUserCredentialsException {
        DirectoryServices service = getDirectoryServices(login.getUid());
        if (service != null) {
            // throws UserNotFoundException when the user does not exist
            DirectoryUserTO user = getDirectoryUser(login.uid);
            try {
                // This call replaces the user fetched above, so that earlier call only makes an
                // unknown uid fail with UserNotFoundException before any credentials are checked.
                user = service.authenticate(login);
                if (user == null)
                    throw new InvalidUserCredentialsException();
                return user;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public DirectoryUserTO getDirectoryUser(String uid) throws UserNotFoundException {
        try {
            DirectoryServices service = getDirectoryServices(uid);
            if (service != null) {
                DirectoryUserTO user = service.getDirectoryUser(uid);
                if (user != null)
                    return user;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Reached when the bean returns no user and when the lookup or the remote call fails, so
        // callers cannot tell these apart.
        throw new UserNotFoundException();
    }

    /**
     * Each call creates a new bean instance. Any naming, remote or create failure is printed and
     * gives null, which both public methods treat as having no service.
     */
    private DirectoryServices getDirectoryServices(String uid) {
        try {
            DirectoryServicesHome home = (DirectoryServicesHome) getLocator().lookupHome(null,
                    DirectoryServicesHome.COMP_NAME, DirectoryServicesHome.class);
            return home.create();
        } catch (NamingException e) {
            e.printStackTrace();
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (CreateException e) {
            e.printStackTrace();
        }
        return null;
    }

}
