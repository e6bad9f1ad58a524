// Stand-in for EasyImage (jkwiecien), not the real library.
package pl.aprilapps.easyphotopicker;

public enum ChooserType { CAMERA_AND_GALLERY, CAMERA_AND_DOCUMENTS }
