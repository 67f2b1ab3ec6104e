package com.lanrolin.directory.entity;

import com.lanrolin.common.dto.CommonTransferObject;

import java.io.Serializable;

public class DirectoryUserKey extends CommonTransferObject implements Serializable {

  private static final long serialVersionUID = 417732613528385321L;

  /**
   * Public, yet also read through getUid.
   */
  public String uid;

  public DirectoryUserKey() {
  }

  public DirectoryUserKey(String uid) {
    this.uid = uid;

  }

  /***
   * Metodo que verifica los valores de la entidad.
   * 
   * @return boolean.
   */
  public boolean isValid() {
    return true;
  }

  public String getUid() {
    return uid;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  /**
   * Metodo que verifica si dos objetos son iguales.
   * 
   * @param otherKey - Objeto a comparar.
   * @return boolean.
   */
  public boolean equals(Object otherKey) {
    // Only another DirectoryUserKey can be equal. Fields are then compared by reflection, so keys
    // with the same uid are equal.
    if (otherKey instanceof DirectoryUserKey) {
      return super.equals(otherKey);
    } else
      return false;
  }

  /**
   * Stays consistent with equals, as hashed primary-key lookups require.
   */
  public int hashCode() {
    return super.hashCode();
  }

}
