/*
 * Keeps the loaded image items in a ViewModel across configuration changes.
 */
package app.imageviewer;

import androidx.lifecycle.ViewModel;

public class ImageListViewModel extends ViewModel {
  public ImageItem[] items;
}
