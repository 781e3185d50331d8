/*
 * Subclasses FileProvider without changes, so it keeps all of FileProvider's content URI sharing
 * behavior.
 */
package tech.ixnonix.photoframe.romanticlovephotoeditor.util;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {

}
