package com.lanrolin.common.dto;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Base of the transfer objects; they compare by their field values.
 */
public abstract class CommonTransferObject {

  public boolean equals(Object other) {
    // Compares every non-transient field by reflection, including subclass fields.
    return EqualsBuilder.reflectionEquals(this, other);
  }

  public int hashCode() {
    // Hashes the same fields equals compares.
    return HashCodeBuilder.reflectionHashCode(this);
  }
}
