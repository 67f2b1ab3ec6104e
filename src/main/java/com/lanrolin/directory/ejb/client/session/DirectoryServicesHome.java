/*
 * Remote home of the directory session bean; the delegate looks it up by COMP_NAME and calls
 * create for every request.
 */
package com.lanrolin.directory.ejb.client.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface DirectoryServicesHome extends EJBHome {
    public static final String COMP_NAME = "java:comp/env/ejb/DirectoryServices";
    public static final String JNDI_NAME = "ejb/com/lanrolin/directory/ejb/client/session/DirectoryServicesHome";

    public DirectoryServices create() throws CreateException,
            RemoteException;
}
