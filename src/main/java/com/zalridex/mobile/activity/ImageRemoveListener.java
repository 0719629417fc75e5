package com.zalridex.mobile.activity;

import com.zalridex.mobile.view.IndexChangeListener;

final class ImageRemoveListener implements IndexChangeListener {
   final TaskActivity activity;

   ImageRemoveListener(TaskActivity taskActivity) {
      this.activity = taskActivity;
   }

   @Override
   public final void onIndexChanged(int index) {
      // Index == size is the slot after the last image and opens the picker. A lower index removes
      // that image.
      if (index == this.activity.selectedImages.size()) {
         this.activity.showPhotoSourceDialog();
      } else {
         this.activity.selectedImages.remove(index);
         this.activity.imageGridView.updateImages();
      }
   }
}
