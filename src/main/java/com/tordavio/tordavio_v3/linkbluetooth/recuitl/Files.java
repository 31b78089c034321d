/*
 * Builds storage paths for recordings, merges recorded segments into one file and scans the
 * recording folder into the shared playlist. The path helpers return an empty string whenever
 * external storage is not mounted, so an empty path means no storage. saveFile writes the listed
 * segments into one file and passes them to deleteFile only when the merge succeeded; deleteFile
 * removes them on an RxJava io thread. getRecordFile runs getAllFilePath on an io thread, which
 * appends the folder's files to RecordPlayService's list and sorts it by name.
 */
package com.tordavio.tordavio_v3.linkbluetooth.recuitl;

import android.media.MediaRecorder;
import android.os.Environment;
import android.util.Log;

import com.tordavio.tordavio_v3.base.AppContent;
import com.tordavio.tordavio_v3.linkbluetooth.modle.RecordFileBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Files {
    /*** 音频源* 这里使用的是麦克风*/
    public static final int AUDIO_INPUT = MediaRecorder.AudioSource.MIC;
    /**
    * 频率* 所有android系统都支持的频率   44.1KHZ*/
    public final static int AUDIO_SAMPLE_RATE = 44100;
    /**录音文件保存目录*/
    public static final String fileBasePath= AppContent.getInstance().getExternalCacheDir().getAbsolutePath()+"/TordaVioElectronics";

    /**
     * 判断是否有外部存储设备sdcard
     *
     * @return true | false
     */
    public static boolean isSdcardExist() {
        // Only the MEDIA_MOUNTED state counts as present, so a read-only or removed volume returns
        // false.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 创建文件夹
     */
    public static void createFile(){
        // mkdir creates only the last level of fileBasePath, so the parent cache directory must
        // already exist; an existing folder is left as it is.
        File file=new File(fileBasePath);
        if(!file.exists()){
            file.mkdir();
        }
    }
    public static String getRawFilePath(String audioName) {
        String mAudioPath = "";
        if (Files.isSdcardExist()) {
            // This local fileBasePath shadows the class constant, so raw paths sit at the external
            // storage root and not in the recording folder.
            String fileBasePath = Environment.getExternalStorageDirectory().getAbsolutePath();
            mAudioPath = fileBasePath +"/" + audioName;
        }
        return mAudioPath;
    }
    /**
     * 获取临时文件路径
     */
    public static String getAACFilePathTemp(String audioName) {
        String mAudioPath = "";
        if (Files.isSdcardExist()) {
            // The Temp subfolder is not created here, unlike the folder in getAACFilePath.
            mAudioPath = fileBasePath + "/Temp/"+ audioName;
        }
        return mAudioPath;
    }


    /**
     * 获取录音文件存储目录
     */
    public static String getAACFilePath(String audioName) {
        // Returns an empty string when storage is not mounted; otherwise the folder is created
        // first, so a stream or recorder can open the returned path directly.
        String mAudioPath = "";
        if (Files.isSdcardExist()) {
            //文件夹建立
            createFile();
            mAudioPath = fileBasePath +"/"+audioName;
        }
        return mAudioPath;
    }
    /**
     * 返回文件大小
     */
    public static long getFileSize(String file) {
        File f = new File(file);
        // A missing file gives -1, which callers can tell apart from an existing empty file, which
        // gives 0.
        if (!f.exists()) {
            return -1;
        } else {
            return f.length();
        }
    }

    /**
     * 保存文件
     */
    public static String saveFile(String name,ArrayList<String> list) {
        FileInputStream segmentIn = null;
        FileOutputStream mergedOut = null;
        //文件路径
        String fileName = Files.getAACFilePath(name);
        Log.e("TAG", "saveFile file1: 文件路径 " + fileName);
        try {
            mergedOut = new FileOutputStream(fileName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        try {
            byte[] bytes = null;
            // Segments are merged in list order, so the order of the caller's list is the playback
            // order of the result.
            for (int m = 0; m < list.size(); m++) {
                Log.e("TAG", "saveFile file1: 每段录音 " + list.get(m));
                File file = new File(list.get(m));
                segmentIn = new FileInputStream(file);
                //文件大小
                int size = segmentIn.available();
                bytes = new byte[size];

                // The first segment is copied whole, header included, so the merged file starts
                // with a single header; a later 106-byte segment adds only 100 bytes.
                if (m == 0) {
                    while ((segmentIn.read(bytes)) > 0) {
                        //写入数据
                        mergedOut.write(bytes, 0, size);

                    }
                    Log.e("TAG", "saveFile file1: 第" + m + "段录音 ");
                } else {
                    //后续片段跳过前6字节的文件头
                    while ((segmentIn.read(bytes)) > 0) {
                        //写入数据
                        mergedOut.write(bytes, 6, size - 6);

                    }
                    Log.e("TAG", "saveFile file1: 第" + m + "段录音 ");
                }

            }

        } catch (Exception e) {
            Log.e("TAG", "saveFile file1: 异常 ");
            e.printStackTrace();
            // Returning an empty name tells the caller the merge failed, the same value a missing
            // storage volume gives.
            fileName="";
        } finally {
            try {
                mergedOut.flush();
                segmentIn.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //删除零散短录音
        // Only after a merge that succeeded; on failure the segments are kept.
        if (!fileName.equals("")) {
            deleteFile(list);
        }
        return fileName;
    }

    /*删除零散短录音*/
    public static void deleteFile(ArrayList<String> list) {
        // Returns at once; the passed list itself is cleared on the io thread after the last
        // delete, so callers must not reuse or change it meanwhile.
        Observable.fromIterable(list)
                .subscribeOn(Schedulers.io())//指定subscribe()发生的线程
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        File file = new File(s);
                        if (file.exists()) {
                            // A path that is already gone is skipped, so duplicate or missing
                            // entries do not stop the rest.
                            file.delete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        list.clear();
                    }
                });
    }

    /**
     * 获取录音文件
     */
    public static void getRecordFile() {
        // The single value only triggers the scan, and getRecordFile returns before the list is
        // filled.
        Observable.just(0)
                .subscribeOn(Schedulers.io())//指定subscribe()发生的线程
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        getAllFilePath(fileBasePath);
                    }
                });
    }

    /*读取目录下的录音文件并加入播放列表*/
    private static void getAllFilePath(String filePath ) {
        File file=new File(filePath);
        // A missing recording folder leaves the playlist unchanged.
        if(!file.exists()){
            return;
        }
        File[] files = file.listFiles(new RecordFileFilter());
        for (int i = 0; i < files.length; i++) {
            if (!files[i].isDirectory()) {
                RecordFileBean recordFileBean=new RecordFileBean();
                recordFileBean.setName(files[i].getName());
                recordFileBean.setUrl(files[i].getAbsolutePath());
                // Entries are appended without clearing the shared list, so each scan adds every
                // file again.
                RecordPlayService.getInstance().getRecList().add(recordFileBean);
            }
        }
        //排序
        Collections.sort(RecordPlayService.getInstance().getRecList(), new Comparator<RecordFileBean>() {
            @Override
            public int compare(RecordFileBean o1, RecordFileBean o2) {
                // Comparing o2 to o1 gives descending name order, so files named with the
                // yyyyMMdd_HHmmss timestamp come newest first.
                return o2.getName().compareTo(o1.getName()) ;
            }
        });
    }
}
