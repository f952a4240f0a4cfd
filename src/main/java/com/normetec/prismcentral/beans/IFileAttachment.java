package com.normetec.prismcentral.beans;

/**
 * Pièce jointe d'un mail.
 */
public interface IFileAttachment {
}
