/*
 * Prepared statement whose two constructors both reach Jdbc3Statement; it adds no behaviour of its
 * own.
 */
package org.postgresql.jdbc3;

import java.sql.SQLException;

/**
 * A Prepared SQL query is executed and its ResultSet is returned
 *
 */
class Jdbc3PreparedStatement extends Jdbc3Statement implements java.sql.PreparedStatement
{

    Jdbc3PreparedStatement(Jdbc3Connection connection, String sql, int rsType, int rsConcurrency, int rsHoldability) throws SQLException
    {
        // Plain prepared statements pass isCallable as false.
        this(connection, sql, false, rsType, rsConcurrency, rsHoldability);
    }


    /**
     * Protected so that Jdbc3CallableStatement can pass isCallable as true through the same chain.
     */
    protected Jdbc3PreparedStatement(Jdbc3Connection connection, String sql, boolean isCallable, int rsType, int rsConcurrency, int rsHoldability) throws SQLException
    {
        super(connection, sql, isCallable, rsType, rsConcurrency, rsHoldability);
    }
}
