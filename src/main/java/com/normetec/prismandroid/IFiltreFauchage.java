package com.normetec.prismandroid;

/**
 * Filtre des exports de fauchage.
 */
public interface IFiltreFauchage {
}
