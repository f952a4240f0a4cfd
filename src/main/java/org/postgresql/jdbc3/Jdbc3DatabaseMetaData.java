package org.postgresql.jdbc3;

/**
 * This class implements the java.sql.DatabaseMetaData interface for JDBC3.
 */
public class Jdbc3DatabaseMetaData extends AbstractJdbc3DatabaseMetaData implements java.sql.DatabaseMetaData
{

    /**
     * JDBC3 metadata for this connection. All behaviour lives in the parent.
     */
    public Jdbc3DatabaseMetaData(Jdbc3Connection conn)
    {
        super(conn);
    }

}
