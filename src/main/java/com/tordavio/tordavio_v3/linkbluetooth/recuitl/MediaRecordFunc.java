package com.tordavio.tordavio_v3.linkbluetooth.recuitl;

import android.media.MediaRecorder;
import android.os.Build;

import com.tordavio.tordavio_v3.linkbluetooth.message.EventMessage;
import com.tordavio.tordavio_v3.linkbluetooth.modle.RecordFileBean;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * Singleton wrapping MediaRecorder. Each start, unless it resumes a pause, records into a new
 * timestamped file whose path is collected in list on stop.
 */
public class MediaRecordFunc {
    private static MediaRecordFunc mInstance;
    private MediaRecorder mMediaRecorder;
    private String fileName;
    private boolean isRecord;
    /*是否已暂停*/
    private boolean isPause;
    /*记录文件路径*/
    private ArrayList<String> list;
    private String tempFileName;

    private MediaRecordFunc() {
        isRecord = false;
        list = new ArrayList<>();
        tempFileName = "";
    }

    /**
     * 单例
     */
    public static synchronized MediaRecordFunc getInstance() {
        if (mInstance == null) {
            mInstance = new MediaRecordFunc();
        }
        return mInstance;
    }

    /**
     * 开始录音
     */
    public int startRecordAndFile() {
        int errorCode;
        //判断是否有外部存储设备sdcard
        if (Files.isSdcardExist()) {
            if (isPause) {
                // 继续暂停的录音
                mMediaRecorder.resume();
                isPause = false;
                errorCode = ErrorCoder.SUCCESS;
            } else if (isRecord) {
                errorCode = ErrorCoder.E_STATE_RECORDING;
            } else {
                if (mMediaRecorder == null)
                    createMediaRecord();
                try {
                    mMediaRecorder.prepare();
                    mMediaRecorder.start();
                    // 让录制状态为true
                    isRecord = true;
                    errorCode = ErrorCoder.SUCCESS;
                } catch (IOException ex) {
                    ex.printStackTrace();
                    // close() releases the recorder, so the next start builds a fresh one.
                    close();
                    errorCode = ErrorCoder.E_UNKNOWN;
                }
            }
        } else {
            errorCode = ErrorCoder.E_NOSDCARD;
        }
        return errorCode;
    }

    /**
     * 停止录音
     */
    public void stopRecord() {
        close();
        // Adds the current segment path; calling stop twice adds an empty string the second time.
        list.add(tempFileName);
        tempFileName = "";

    }


    /**
     * 暂停录音
     */
    public void pauseRecord() {
        //Android24以上系统才能暂停
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Needs a started recorder; calling it when mMediaRecorder is null throws. The next
            // start resumes it.
            mMediaRecorder.pause();
            isPause = true;
        } else {
            // Below API 24 pausing means ending the segment; the next start opens a new file.
            stopRecord();
        }
    }

    /**  将第一段录音加入播放列表 并通知界面更新 */
    public void save(){
        //获取时间
        StringBuffer buffer = new StringBuffer(getTime());
        buffer.append(".amr");
        RecordFileBean recordFileBean = new RecordFileBean();
        // 47 is the character code for '/', so the name is everything after the last slash. Throws
        // if list is empty.
        recordFileBean.setName(list.get(0).substring(list.get(0).lastIndexOf(47) + 1));
        recordFileBean.setUrl(list.get(0));
        RecordPlayService.getInstance().getRecList().add(0, recordFileBean);
        list.clear();
        EventBus.getDefault().post(new EventMessage(RecordMessageCoder.UP_LIST_DATA,recordFileBean));
    }
    /** 取消删除零散文件 */
    public void cancel(){
        // The files are deleted on another thread; the list is emptied now, so a new take is not
        // added behind the cancelled ones.
        Files.deleteFile(new ArrayList<>(list));
        list.clear();
    }

    public long getRecordFileSize() {
        return Files.getFileSize(Files.getAACFilePath(fileName));
    }
    /*获取当前时间*/
    private String getTime() {
        // Second resolution: two recordings started within one second get the same name and the
        // older file is deleted.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
        //获取当前时间
        Date date = new Date(System.currentTimeMillis());
        //指定格式
        String time = format.format(date);

        return time;
    }

    /**
     * 生成录音对象
     */
    private void createMediaRecord() {
        // 实例化录音对象
        mMediaRecorder = new MediaRecorder();
        // 设置录音的声音来源
        mMediaRecorder.setAudioSource(Files.AUDIO_INPUT);
        // 设置录制音频的采样率
        mMediaRecorder.setAudioSamplingRate(Files.AUDIO_SAMPLE_RATE);

        // 设置默认的封装格式
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
        // 设置默认的音频编码
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);

        //获取时间
        StringBuffer buffer = new StringBuffer(getTime());
        buffer.append(".amr");
        //临时文件存储名字
        fileName = buffer.toString();

        //文件路径
        tempFileName = Files.getAACFilePath(fileName);

        //避免文件已存在的情况
        File file = new File(tempFileName);
        // MediaRecorder would write into an existing file, so a same-named leftover is removed
        // first.
        if (file.exists()) {
            file.delete();
        }
        mMediaRecorder.setOutputFile(tempFileName);

    }

    /*删除单个录音文件*/
    public void delete(String filePath) {
        ArrayList<String> list = new ArrayList<>();
        list.add(filePath);
        Files.deleteFile(list);
    }
    /*删除多个录音文件*/
    public void deleteList(ArrayList<String> list) {

        Files.deleteFile(list);
    }
    /**
     * 关闭录音
     */
    private void close() {
        if (mMediaRecorder != null) {
            // 设置录制状态为false
            isRecord = false;
            isPause = false;
            // 停止录制
            try {
                // stop() throws IllegalStateException if recording never started, and a
                // RuntimeException if no audio arrived yet; either way the recorder is released
                // below.
                mMediaRecorder.stop();
            } catch (RuntimeException ex) {
                //无效操作,录音还没开始就将其关闭
            }
            // 让录制对象资源释放
            mMediaRecorder.release();
            // 清空录制对象
            mMediaRecorder = null;
        }
    }
    public boolean isRecord() {
        return isRecord;
    }
}
