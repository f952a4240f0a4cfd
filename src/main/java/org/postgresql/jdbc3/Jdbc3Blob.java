/*
 * Exposes a large object, given by its oid on a connection, as a java.sql.Blob through
 * AbstractJdbc3Blob.
 */
package org.postgresql.jdbc3;

import java.sql.Blob;
import java.sql.SQLException;

import org.postgresql.PGConnection;

/**
 * This implements the Blob interface.
 *
 */
public class Jdbc3Blob extends AbstractJdbc3Blob implements Blob {

    public Jdbc3Blob(PGConnection conn, int oid) throws SQLException {
        super(conn, oid);
    }
}
