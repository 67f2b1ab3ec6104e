/*
 * Local view of a directory user entity, which checks a password and returns a transfer object.
 */
package com.lanrolin.directory.ejb.client;

import com.lanrolin.directory.entity.DirectoryUserTO;

import javax.ejb.EJBLocalObject;

public interface DirectoryUserLocal extends EJBLocalObject {
    public boolean authenticate(String password);

    public DirectoryUserTO getDirectoryUserTO();
}
