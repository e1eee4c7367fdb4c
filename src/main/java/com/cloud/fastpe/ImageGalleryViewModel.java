/*
 * Gives screens a lifecycle-scoped entry to gallery storage. Saving and clearing each start a
 * fresh ImageGalleryRepository task on the repository's dao, and the remaining methods are plain
 * aliases that forward to those two.
 */
package com.cloud.fastpe;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public final class ImageGalleryViewModel extends AndroidViewModel {

    /**
     * Built once per view model in the constructor; only its dao field is used here, handed to
     * every new task.
     */
    public ImageGalleryRepository repository;

    public ImageGalleryViewModel(Application application) {
        super(application);
        repository =  new ImageGalleryRepository(application);
    }

    /**
     * The insert runs on an AsyncTask and is not awaited, so an immediate read may not see the
     * item.
     */
    public final void saveItem(GalleryItem item){
        new ImageGalleryRepository.InsertTask(repository.dao).execute(new GalleryItem[]{item});
    }

    /**
     * Deletes every row, also in the background without waiting.
     */
    public final void refresh(){
        new ImageGalleryRepository.DeleteAllTask(repository.dao).execute(new Void[0]);
    }

    public final void deleteAll() {
        refresh();
    }

    public final void clear() {
        refresh();
    }

    public final void insert(GalleryItem item) {
        saveItem(item);
    }

    public final void add(GalleryItem item) {
        saveItem(item);
    }
}
