package com.cloud.fastpe;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public final class MenuViewModel extends AndroidViewModel {
    public ImageGalleryRepository repository;

    public MenuViewModel(Application application) {
        super(application);
        repository = new ImageGalleryRepository(application);
    }

    public final void clearTable() {
        ImageGalleryRepository imageGalleryRepository = this.repository;

        new ImageGalleryRepository.ClearTableTask(imageGalleryRepository.dao).execute(new Void[0]);
    }

    public final void insert(MenuItem2 menuItem2) {
        ImageGalleryRepository imageGalleryRepository = this.repository;

        new ImageGalleryRepository.InsertTask(imageGalleryRepository.dao).execute(new MenuItem2[]{menuItem2});
    }

    public final void deleteAll() {
        clearTable();
    }

    public final void clear() {
        clearTable();
    }

    public final void add(MenuItem2 menuItem2) {
        insert(menuItem2);
    }
}
