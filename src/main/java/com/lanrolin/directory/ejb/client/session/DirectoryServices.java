/*
 * Remote interface of the directory session bean; the delegate treats a null result from either
 * method as no match.
 */
package com.lanrolin.directory.ejb.client.session;

import com.lanrolin.directory.entity.DirectoryUserTO;
import com.lanrolin.directory.entity.Login;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface DirectoryServices extends EJBObject {
    public DirectoryUserTO authenticate(Login login)
            throws RemoteException;
    public DirectoryUserTO getDirectoryUser(String uid)
            throws RemoteException;
}
