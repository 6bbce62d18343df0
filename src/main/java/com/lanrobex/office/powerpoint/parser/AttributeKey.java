/*
 * Pairs a namespace URI with a local name so an XML attribute can be used as a hash map key;
 * equality and hashing use both fields, and null counts as a value of its own.
 */
package com.lanrobex.office.powerpoint.parser;

public final class AttributeKey
{
  public String namespaceUri;
  public String localName;
  
  public AttributeKey(String namespaceUri, String localName)
  {
    this.namespaceUri = namespaceUri;
    this.localName = localName;
  }
  
  @Override
  public final boolean equals(Object obj)
  {
    boolean bool = true;
    if (this != obj) {
      if (obj == null) {
        bool = false;
      } else if (getClass() != obj.getClass()) {
        bool = false;
      } else
      {
        AttributeKey other = (AttributeKey)obj;
        // Local names are compared first, and null equals only null.
        if (this.localName == null)
        {
          if (other.localName != null) {
            return false;
          }
        }
        else if (!this.localName.equals(other.localName)) {
          return false;
        }
        if (this.namespaceUri == null)
        {
          if (other.namespaceUri != null) {
            bool = false;
          }
        }
        else if (!this.namespaceUri.equals(other.namespaceUri)) {
          bool = false;
        }
      }
    }
    return bool;
  }
  
  @Override
  public final int hashCode()
  {
    int result = 1;
    result = 31 * result + (this.localName == null ? 0 : this.localName.hashCode());
    // With both fields null the hash is 31*(31*1+0)+0 = 961; the public fields must not change
    // while the key sits in a hash map, or lookups will miss it.
    return 31 * result + (this.namespaceUri == null ? 0 : this.namespaceUri.hashCode());
  }
  
  @Override
  public final String toString()
  {
    return String.valueOf(this.localName);
  }
}
