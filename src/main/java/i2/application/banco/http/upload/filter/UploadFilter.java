package i2.application.banco.http.upload.filter;

import com.oreilly.servlet.multipart.FilePart;

/**
 * Filtre des fichiers transmis au serveur par un MultipartParser.
 */
public interface UploadFilter {

  /**
   * @param part fichier transmis
   * @return null si le fichier est accepté, sinon la raison du refus
   */
  public String fileDenied(FilePart part);
}
