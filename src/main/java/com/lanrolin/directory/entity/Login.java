/*
 * Carries the uid and password of one login attempt into DirectoryServicesBean.authenticate.
 * Equality, inherited from CommonTransferObject, compares both fields, password included.
 */
package com.lanrolin.directory.entity;

import com.lanrolin.common.dto.CommonTransferObject;

import java.io.Serializable;

public class Login extends CommonTransferObject implements Serializable {

  private static final long serialVersionUID = 1L;

  public String uid;

  private String password;

  public Login(String uid, String password) {
    this.uid = uid;
    this.password = password;
  }

  public String getUid() {
    return uid;
  }

  public String getPassword() {
    return password;
  }
}
