package com.normetec.prismandroid;

/**
 * Filtre des exports de relevés.
 */
public interface IFiltreReleve {
}
