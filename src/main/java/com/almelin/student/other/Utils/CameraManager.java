/*
 * Runs an android.hardware.Camera preview on a SurfaceView, saves JPEG photos to disk and shows
 * the last saved photo in an ImageView. Surface callbacks open camera 0 once the surface has a
 * size and release it when the surface is destroyed. The isRelease and isPreview flags record
 * whether the current camera object may still be used. An accelerometer listener waits for the
 * device to settle after moving and then triggers autofocus, and a tap on the surface does the
 * same. takePhoto stops the preview and writes the file on a worker thread before notifying the
 * listener, and startPreview must be called to resume the preview.
 */
package com.almelin.student.other.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.almelin.student.other.Utils.system.AppPermissionUtil;
import com.almelin.student.other.constants.AppFileConstants;
import com.almelin.student.other.widget.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CameraManager implements SensorEventListener {
    private static final String TAG = "camera";

    private Camera camera;
    private SurfaceHolder surfaceHolder;
    private SurfaceView surfaceView;
    private ImageView picture;
    /**
     * Set as soon as openCamera starts and cleared only when opening fails; surfaceDestroyed
     * releases the camera only while this is true.
     */
    private boolean isPreview;//是否开启预览
    /**
     * True between startPreview and stopPreview; the picture callback reads it to decide whether
     * the preview still needs stopping.
     */
    private boolean isStartPreview;//是否开启预览
    private boolean isFocus;
    private Activity context;

    /**
     * Bounds recorded by setPosition, in each view's parent coordinates.
     */
    private int left;
    private int right;
    private int top;
    private int bottom;

    public Camera getCamera() {
        return camera;
    }

    public SurfaceHolder getSurfaceHolder() {
        return surfaceHolder;
    }

    /**
     * The holder callbacks wired here set the camera lifecycle, so the camera opens only after the
     * surface reports a size.
     */
    public CameraManager(final Activity context, SurfaceView surfaceView, ImageView picture) {
        this.context = context;
        this.surfaceView = surfaceView;
        this.picture = picture;
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setKeepScreenOn(true);
        // Runs later on the UI thread, so mSensorManager stays null until then, and surfaceCreated
        // can only re-register after this has run once.
        surfaceView.post(new Runnable() {
            @Override
            public void run() {
                mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
                mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                mSensorManager.registerListener(CameraManager.this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        });
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (mSensorManager != null) {
                    mSensorManager.registerListener(CameraManager.this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, final int w, final int h) {
                // When the helper returns true, the three permissions are requested and the camera
                // opens in the grant callback; otherwise it opens at once, and a denial leaves it
                // closed.
                if (AppPermissionUtil.isAllPermission(CameraManager.this.context, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {//相机
                    AppPermissionUtil.requestPermissions(CameraManager.this.context, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new AppPermissionUtil.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            openCamera(w, h);
                        }

                        @Override
                        public void onPermissionDenied() {

                        }
                    });
                } else {
                    openCamera(w, h);
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {


                if (mSensorManager != null) {
                    mSensorManager.unregisterListener(CameraManager.this, mSensor);
                }
                // Release happens only while isPreview is set, and isRelease then stops later
                // parameter calls on the dead object.
                if (camera != null) {
                    if (isPreview) {
                        stopPreview();
                        camera.release();
                        isRelease = true;
                    }
                }
            }
        });
        // A tap on the preview restarts autofocus, which AutoFocus allows only while the preview
        // runs.
        this.surfaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AutoFocus();
            }
        });


    }

    /**
     * 设置相机摄像的方向
     */
    public class IOrientationEventListener extends OrientationEventListener {

        public IOrientationEventListener(Context context) {
            super(context);
        }

        /**
         * rotation is -1 when the orientation is unknown and is skipped. degrees is the reported
         * angle rounded to the nearest 90 and is combined with the sensor mount.
         */
        @Override
        public void onOrientationChanged(int rotation) {
            Log.i("Orientation", "=== " + rotation);
            if (-1 == rotation) {
                return;
            }
            Camera.CameraInfo info =
                    new Camera.CameraInfo();
            Camera.getCameraInfo(0, info);
            // Rounds to the nearest quarter turn, e.g. 130 gives 175/90*90 = 90 and 350 gives 360
            // % 360 = 0; a back sensor mounted at 90 with degrees 90 then gives rotation 180.
            int degrees = ((rotation + 45) / 90 * 90) % 360;
            //按前置或后置摄像头计算旋转角度
            if ((info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)) {
                rotation = (info.orientation - degrees + 360) % 360;
            } else {
                rotation = (info.orientation + degrees) % 360;
            }
            // Skips the update when no camera is open or it was released, since getParameters on a
            // released camera fails.
            if (camera != null && !isRelease) {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setRotation(rotation);
                camera.setParameters(parameters);
            }

        }
    }


    /**
     * True once the current camera object is released; every method that touches parameters checks
     * it first.
     */
    private boolean isRelease;

    /**
     * Releases any open camera, opens camera 0, fits the preview and picture size to the surface,
     * sets JPEG output and rotation, binds the holder and starts the preview.
     */
    private void openCamera(int w, int h) {

        if (camera != null && !isRelease) {
            camera.release();
            isRelease = true;
        }
        try {
            isPreview = true;
            camera = Camera.open(0);

            isRelease = false;
            Camera.Parameters parameters = camera.getParameters();// 获取相机参数
            // Height and width are passed swapped, but getBestPreviewSize compares max over min,
            // so the order does not change the result.
            Camera.Size size = getBestPreviewSize(h, w);// 获取相机最美尺寸
            parameters.setPreviewSize(size.width, size.height);// 设置预览尺寸
            parameters.setPictureFormat(ImageFormat.JPEG);// 图片格式
            parameters.set("jpeg-quality", 100);// 图片质量0-100
            // The picture size is the chosen preview size; if the camera rejects these parameters,
            // the catch below retries without any size.
            parameters.setPictureSize(size.width, size.height);// 设置图片尺寸
            // Also sets the on-screen display orientation, but the rotation given here is replaced
            // at the later setRotation.
            parameters.setRotation(setDisplayOrientation(0));// 设置图片旋转角度，与预览画面保持一致
            Camera.CameraInfo info =
                    new Camera.CameraInfo();
            Camera.getCameraInfo(0, info);
            // With degrees fixed at 0 both branches give the sensor mount angle, e.g. 90 stays 90,
            // so saved photos rotate by the mount angle until the orientation listener updates it.
            int degrees = 0;
            int rotation = 0;
            //按前置或后置摄像头计算旋转角度
            if ((info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)) {
                rotation = (info.orientation - degrees + 360) % 360;
            } else {
                rotation = (info.orientation + degrees) % 360;
            }
            parameters.setRotation(rotation);
            try {
                camera.setParameters(parameters);
            } catch (Exception e) {
                Camera.Parameters p = camera.getParameters();
                p.setPictureFormat(ImageFormat.JPEG);// 图片格式
                p.set("jpeg-quality", 100);// 图片质量0-100
                p.setRotation(rotation);
                camera.setParameters(p);
            }
            camera.setPreviewDisplay(surfaceHolder);
            startPreview();
        } catch (IOException ex) {
            ex.printStackTrace();
            camera.release();
            isPreview = false;
            isRelease = true;
        }

    }

    /**
     * Computes the display rotation from the sensor mount and the current screen rotation, applies
     * it to the preview and returns it; a camera must already be open.
     */
    private int setDisplayOrientation(int cameraId) {
        Camera.CameraInfo info =
                new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = context.getWindowManager().getDefaultDisplay()
                .getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;

        }
        int result;
        //前置
        if ((info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)) {
            result = (info.orientation + degrees) % 360;
            // Example for a front camera mounted at 270 on an unrotated screen: (270 + 0) % 360 =
            // 270, then (360 - 270) % 360 = 90 undoes the mirror.
            result = (360 - result) % 360;  // compensate the mirror
        } else {
            // Example for a back camera mounted at 90 with the screen at ROTATION_90: (90 - 90 +
            // 360) % 360 = 0.
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
        return result;
    }

    /**
     * 获取相机最美尺寸
     */
    private Camera.Size getBestPreviewSize(int surfaceWidth, int surfaceHigh) {
        Camera.Parameters parameters = camera.getParameters();
        // Aspect ratio as long side over short side, so portrait and landscape sizes compare
        // alike, e.g. a 1080x1920 surface gives 1.778.
        float surfaceRadio = (float) Math.max(surfaceWidth, surfaceHigh)
                / Math.min(surfaceWidth, surfaceHigh);
        float minDiff = -1;
        Camera.Size bestSize = null;
        List<Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
        //判断支持尺寸的集合是否是正序排列
        boolean shunxu = false;
        // Compares the last and first widths, so the supported list must not be empty; an
        // ascending list is reversed so the loop always scans from the widest size down.
        if (supportedPreviewSizes.get(supportedPreviewSizes.size() - 1).width > supportedPreviewSizes.get(0).width) {
            shunxu = true;
        }
        List<Camera.Size> temp = shunxu ? afterToFront(supportedPreviewSizes) : supportedPreviewSizes;
        for (Camera.Size size : temp) {
            float previewRadio = (float) Math.max(size.width, size.height)
                    / Math.min(size.width, size.height);
            float diff = Math.abs(previewRadio - surfaceRadio);
            if (minDiff < 0) {// 当前为第一次
                minDiff = diff;
                bestSize = size;
            }
            // The strict comparison keeps the first size among equal ratios, which after the
            // reversal is the widest, e.g. 1920x1080 (diff 0) wins over 1280x720 (also diff 0).
            if (diff < minDiff) {
                minDiff = diff;
                bestSize = size;
            }
        }
        return bestSize;
    }

    //将集合逆序
    public List<Camera.Size> afterToFront(List<Camera.Size> list) {
        // Builds a new list, so the camera's own list is left unchanged.
        List<Camera.Size> frontList = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) {
            frontList.add(list.get(i));
        }
        return frontList;
    }

    /**
     * 闪光灯
     */
    //判断闪光灯设是否支持
    public boolean isLamp() {
        if (context.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA_FLASH)) {
            return true;
        }
        return false;
    }

    /**
     * Toggles only between off and torch; any other flash mode, or no mode at all, leaves the
     * flash unchanged.
     */
    public void switchFlashLamp() {
        if (!isLamp()) {
            ToastUtils.makeText(context, "您的设备没有闪光灯!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (camera != null && !isRelease) {
            Camera.Parameters parameters = camera.getParameters();
            if (Camera.Parameters.FLASH_MODE_OFF.equals(parameters.getFlashMode())) {
                turnOn(parameters);
            } else if (Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode())) {
                turnOff(parameters);
            }
        }
    }

    private void turnOn(Camera.Parameters parameters) {
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(parameters);
    }

    private void turnOff(Camera.Parameters parameters) {
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);

    }

    /**
     * 自动聚焦
     */
    boolean canFocusIn = false;
    boolean canFocus = false;
    boolean isFocusing = false;
    /**
     * Set true only after the preview starts and cleared by stopPreview, so AutoFocus does nothing
     * while no preview runs.
     */
    boolean isAutoFocus = false;
    private Camera.AutoFocusCallback myAutoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean arg0, Camera arg1) {
            Log.i(TAG, "从新聚焦成功");
        }
    };

    /**
     * Cancels any focus still running and starts a new one; a RuntimeException from the camera is
     * ignored, so a failed focus leaves the state unchanged.
     */
    public void AutoFocus() {
        if (camera != null && !isRelease) {

            if (isAutoFocus) {
                try {
                    camera.cancelAutoFocus();
                    camera.autoFocus(myAutoFocusCallback);
                } catch (RuntimeException e) {

                }
            }

        }
    }

    private SensorManager mSensorManager;// 获取服务 传感器管理者
    private Sensor mSensor;// 传感器
    /**
     * Triggers autofocus once the device has been still for DELEY_DURATION after moving, using a
     * none, static and move state machine.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor == null) {
            return;
        }
        // On the first event lastStaticStamp is still 0, so one focus fires and the marker 1 makes
        // this branch run only once; this event's readings are not stored.
        if (lastStaticStamp == 0) {
            AutoFocus();
            lastStaticStamp = 1;
            return;
        }
        // 手机的重力x,y,z 轴
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Readings are cut to whole units, so small shakes below one unit on every axis never
            // count as movement.
            int x = (int) event.values[0];
            int y = (int) event.values[1];
            int z = (int) event.values[2];
            long stamp = Calendar.getInstance().getTimeInMillis();// 当前时间//
            if (STATUE != STATUS_NONE) {
                int px = Math.abs(mX - x);
                int py = Math.abs(mY - y);
                int pz = Math.abs(mZ - z);
                // Movement is the length of the change vector, e.g. a change of (1,1,0) gives
                // about 1.414, which is above 1.4 and counts as moving, while (1,0,0) gives 1 and
                // counts as still.
                double value = Math.sqrt(px * px + py * py + pz * pz);
                if (value > 1.4) {
                    STATUE = STATUS_MOVE;
                } else {
                    // The first still reading after movement records the time and arms canFocusIn;
                    // later still readings fire AutoFocus once, when over 300 ms have passed.
                    if (STATUE == STATUS_MOVE) {
                        lastStaticStamp = stamp;
                        canFocusIn = true;
                    }
                    if (canFocusIn) {
                        if (stamp - lastStaticStamp > DELEY_DURATION) {
                            {
                                if (!isFocusing) {
                                    canFocusIn = false;
                                    AutoFocus();
                                }
                            }
                        }
                    }
                    STATUE = STATUS_STATIC;
                }
            } else {
                // The first stored reading only sets the baseline and the time, because no earlier
                // values exist to compare against.
                lastStaticStamp = stamp;
                STATUE = STATUS_STATIC;
            }
            mX = x;
            mY = y;
            mZ = z;
        }
    }
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Accelerometer readings from the previous event, cut to whole units.
     */
    private int mX, mY, mZ;
    private long lastStaticStamp = 0;
    public static final int DELEY_DURATION = 300;// 静止后再次对焦的等待时间
    public static final int STATUS_NONE = 0;
    public static final int STATUS_STATIC = 1;
    public static final int STATUS_MOVE = 2;
    /**
     * Starts at STATUS_NONE, so the first stored reading sets a baseline rather than reporting
     * movement.
     */
    private int STATUE = STATUS_NONE;

    /**
     * 拍照
     */
    private String lastImageFile = "";
    /**
     * When set, startPreview shows the saved photo in place of restarting the preview.
     */
    private boolean isActivityStop = false;

    /**
     * The file name carries the current milliseconds, and it is returned before the image is
     * written.
     */
    public String aiTakePhoto() {
        return takePhoto(AppFileConstants.AI_MUSIC_IMG, "ai_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Takes the top-left corner from the first view and the bottom-right corner from the second
     * view.
     */
    public void setPosition(ImageView left, ImageView right) {
        this.left = left.getLeft();
        this.top = left.getTop();
        this.right = right.getRight();
        this.bottom = right.getBottom();

    }

    public String takePhoto(String path, String fileName) {

        try {
            // Records the target path before capture; the outer catch clears it again if
            // takePicture throws, e.g. while no camera is open.
            lastImageFile = path + "/" + fileName;
            //设置参数,并拍照
            //参数1:快门回调接口，参数2:经拍照后原始图像数据，参数3:再次经压缩后的图像数据，一般用不到
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    // The preview is left stopped after capture, and it resumes only when
                    // startPreview is called.
                    if (isStartPreview) {
                        stopPreview();
                    }

                    // Decoding and writing run on a new thread, so the listener is called off the
                    // UI thread and must post any view changes itself.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();

                            Bitmap mBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                            File file1 = new File(path);
                            if (!file1.exists()) {
                                file1.mkdirs();
                            }


                            // mkdirs above creates any missing parent folders, so this path can be
                            // opened for writing.
                            String filePath = file1.getPath() + "/" + fileName;
                            FileOutputStream out;
                            try {
                                out = new FileOutputStream(filePath);
                                // The stream is closed before the listener fires, so the file is
                                // complete when it is notified.
                                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.close();
                                if (onCameraListener != null) {
                                    onCameraListener.takePicture(filePath, fileName);
                                }
                                lastImageFile = path + "/" + fileName;
                            } catch (IOException e) {
                                e.printStackTrace();
                                Log.e("", e.getMessage());
                                // On a write failure the listener receives two empty strings, so
                                // listeners can tell failure from success.
                                if (onCameraListener != null) {
                                    onCameraListener.takePicture("", "");
                                }
                            }
                        }
                    }.start();
                }
            });
        } catch (Exception e) {
            lastImageFile = "";
            Log.e(TAG, e.getMessage());
        }
        // Returned at once, while the file is written later, so callers must wait for the listener
        // before reading the file.
        return fileName;
    }

    /**
     * 删除图片
     */
    public boolean deleteImage(String filePath) {
        File fdelete = new File(filePath);
        // Returns false when the file is missing or cannot be deleted.
        return fdelete.delete();
    }

    public void setActivityStop(boolean activityStop) {
        isActivityStop = activityStop;
    }

    public boolean isStartPreview() {
        return isStartPreview;

    }

    /**
     * Requires an open camera; with none it does nothing and leaves isStartPreview unchanged.
     */
    public void startPreview() {


        if (camera != null) {
            isStartPreview = true;
            // Returning from a stopped activity with a saved photo shows that photo and leaves the
            // camera preview off.
            if (!TextUtils.isEmpty(lastImageFile) && isActivityStop) {
                showImage();
            } else {
                picture.setVisibility(View.INVISIBLE);
                lastImageFile = "";
                isActivityStop = false;
                try {
                    camera.setPreviewCallback(null);
                    camera.startPreview();
                    isAutoFocus = true;
                } catch (Exception e) {
                    // 预览失败时重新打开相机
                    openCamera(surfaceView.getWidth(), surfaceView.getHeight());
                    // Set after the reopen, so it replaces the true that the nested startPreview
                    // may have set, and autofocus stays off until the next start.
                    isAutoFocus = false;
                }
            }

        }

    }

    /**
     * Shows the given image at once; an empty path leaves the picture view unchanged.
     */
    public void setLastImageFile(String lastImageFile) {
        this.lastImageFile = lastImageFile;
        showImage();
    }


    /**
     * 显示最后一张图片
     */
    private void showImage() {
        if (!TextUtils.isEmpty(lastImageFile)) {
            picture.setVisibility(View.VISIBLE);
            // Glide loads the file as a bitmap into the picture view.
            Glide.with(context).load(lastImageFile).asBitmap().into(picture);
        }
    }

    /**
     * 关闭预览
     */
    public void stopPreview() {
        // Clears both flags before stopping, so AutoFocus and the picture callback treat the
        // preview as stopped.
        if (camera != null) {
            isStartPreview = false;
            isAutoFocus = false;
            camera.setPreviewCallback(null);
            camera.stopPreview();
        }

    }




    /**
     * Receives the full path and file name of a saved photo, or two empty strings when writing
     * fails.
     */
    public interface onCameraListener {
        void takePicture(String file, String filename);
    }

    private onCameraListener onCameraListener;

    public void setOnCameraListener(CameraManager.onCameraListener onCameraListener) {
        this.onCameraListener = onCameraListener;
    }


}
