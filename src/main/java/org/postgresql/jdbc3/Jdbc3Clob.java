/*
 * Exposes a large object, given by its oid on a connection, as a java.sql.Clob through
 * AbstractJdbc3Clob.
 */
package org.postgresql.jdbc3;

import java.sql.Clob;
import java.sql.SQLException;

import org.postgresql.PGConnection;

/**
 * This implements the Clob interface.
 *
 */
public class Jdbc3Clob extends AbstractJdbc3Clob implements Clob {

    public Jdbc3Clob(PGConnection connection, int oid) throws SQLException
    {
        super(connection, oid);
    }
}
