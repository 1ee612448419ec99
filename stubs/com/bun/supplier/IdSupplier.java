// Stand-in for the OAID SDK, which no registry serves.
package com.bun.supplier;

public interface IdSupplier {
    String getOAID();
}
