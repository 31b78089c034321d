/*
 * Recording commands: state query, playback, deletion, sub-mode and info queries, storage
 * selection and file deletion.
 */
package com.tordavio.library.business;

public interface IRecord extends ISCCBase{
    void recordState();
    void play();
    void deleteRecord();
    void getVoiceSubMode();
    void getRecInfo();
    void setStorage(int data);
    void deleteFile(int fileType,int index,int count);
}
