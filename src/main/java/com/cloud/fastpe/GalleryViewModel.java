package com.cloud.fastpe;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public final class GalleryViewModel extends AndroidViewModel {
    public ImageGalleryRepository repository;

    public GalleryViewModel(Application application) {
        super(application);
        repository = new ImageGalleryRepository(application);
    }

    public final void loadAll() {
        ImageGalleryRepository imageGalleryRepository = this.repository;

        new ImageGalleryRepository.ClearTableTask(imageGalleryRepository.dao).execute(new Void[0]);
    }

    public final void insert(MenuItem2 menuItem2) {
        ImageGalleryRepository imageGalleryRepository = this.repository;

        new ImageGalleryRepository.InsertTask(imageGalleryRepository.dao).execute(new MenuItem2[]{menuItem2});
    }

    public final void deleteAll() {
        loadAll();
    }

    public final void clear() {
        loadAll();
    }

    public final void add(MenuItem2 menuItem2) {
        insert(menuItem2);
    }
}
