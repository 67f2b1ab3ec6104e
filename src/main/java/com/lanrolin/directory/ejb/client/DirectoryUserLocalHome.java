/*
 * Local home for the directory user entity, which creates instances or finds one by its key and
 * gives a component name and a global JNDI name for looking it up.
 */
package com.lanrolin.directory.ejb.client;

import com.lanrolin.directory.entity.DirectoryUserKey;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface DirectoryUserLocalHome extends EJBLocalHome {
    public static final String COMP_NAME = "java:comp/env/ejb/DirectoryUser";
    public static final String JNDI_NAME = "ejb/com/lanrolin/directory/ejb/client/local/entity/home/DirectoryUserLocalHome";

    public DirectoryUserLocal create() throws CreateException;

    public DirectoryUserLocal findByPrimaryKey(DirectoryUserKey key)
            throws FinderException;
}
