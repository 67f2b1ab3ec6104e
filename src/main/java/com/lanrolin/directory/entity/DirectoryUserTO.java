/*
 * Immutable carrier of a directory user's uid, name (the entry's cn) and mail, built by
 * DirectoryUserBean.ejbLoad. It is Serializable so it can be passed by value, and equality
 * compares all three fields.
 */
package com.lanrolin.directory.entity;

import com.lanrolin.common.dto.CommonTransferObject;

import java.io.Serializable;

public class DirectoryUserTO extends CommonTransferObject implements Serializable {

  private static final long serialVersionUID = 1L;

  private String uid;

  private String name;

  private String mail;

  public DirectoryUserTO(String uid, String name, String mail) {
    this.uid = uid;
    this.name = name;
    this.mail = mail;
  }

  public String getUid() {
    return uid;
  }

  public String getName() {
    return name;
  }

  public String getMail() {
    return mail;
  }
}
