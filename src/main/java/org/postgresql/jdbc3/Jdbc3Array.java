/*
 * Adapts a PostgreSQL array value to java.sql.Array. Each overload forwards its type map, and for
 * the ranged forms its start index and count, to the matching implementation in
 * AbstractJdbc2Array, which does the conversion.
 */
package org.postgresql.jdbc3;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

import org.postgresql.core.BaseConnection;
import org.postgresql.core.BaseResultSet;
import org.postgresql.core.Field;
import org.postgresql.jdbc2.AbstractJdbc2Array;

public class Jdbc3Array extends AbstractJdbc2Array implements java.sql.Array
{
    /**
     * The connection, element type oid, field and owning result set go unchanged to the
     * superclass.
     */
    public Jdbc3Array(BaseConnection c, int oid, Field f, BaseResultSet rs) throws SQLException {
        super(c, oid, f, rs);
    }

    public Object getArray(Map map) throws SQLException {
        return getArrayImpl(map);
    }

    public Object getArray(long index, int count, Map map) throws SQLException{
        return getArrayImpl(index, count, map);
    }

    public ResultSet getResultSet(Map map) throws SQLException {
        return getResultSetImpl(map);
    }

    public ResultSet getResultSet(long index, int count, Map map) throws SQLException{
        return getResultSetImpl(index, count, map);
    }
}
