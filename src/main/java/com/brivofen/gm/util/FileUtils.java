/*
 * Reads Android asset text and asset directory listings, and fetches URLs into local files or
 * strings. It also reads and writes local files as text, sums the entry sizes recorded in ZIP
 * archives, and creates directories. The static methods share no state and can be called in any
 * order. Most catch their own exceptions and report failure through the return value (empty
 * string, null, false or 0), while readRemoteFile and read throw to the caller instead.
 */
package com.brivofen.gm.util;

import android.app.Activity;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.http.util.EncodingUtils;

/**
 * 一个工具类，主要用于：
 *      1.将文件内容转化为字符串
 *
 *
 */
public class FileUtils {

    /**
     * The buffer is sized by available() and filled with a single read, then decoded as UTF-8. Any
     * exception leaves the result as "".
     */
    public static String getFromAssets(String fileName, Activity mainActivity) {
        String result = "";
        try (InputStream in = mainActivity.getResources().getAssets().open(fileName)) {
            //获取文件的字节数
            int length = in.available();
            //创建byte数组
            byte[] buffer = new byte[length];
            //将文件中的数据读到byte数组中
            in.read(buffer);
            result = EncodingUtils.getString(buffer, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the names listed under dirName as a fixed-size list from Arrays.asList, or null when
     * listing throws, so callers must check for null.
     */
    public static List<String> getNamesFromAssets(String dirName, Activity mainActivity) {
        System.out.println("文件列表开始遍历：----------------");
        List<String> assets = null;
        try {
            assets = Arrays.asList(mainActivity.getResources().getAssets().list(dirName));
        } catch (Exception e) {
            System.out.println("error:" + dirName);
            e.printStackTrace();
        }
        return assets;
    }

    /**
     * Copies the body of a 200 response into filePath and returns true only when that copy
     * finishes. Any other status skips the file entirely and returns false, as does any exception.
     */
    public static boolean writeFileFromRemote(String filePath,String urlPath) {
        HttpURLConnection conn = null;
        InputStream is = null;

        FileOutputStream out = null;
        boolean flag = false;
        try {
            URL url = new URL(urlPath);
            conn = (HttpURLConnection) url.openConnection();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {// 连接失败

            } else {// 成功
                is = conn.getInputStream();
                File file = new File(filePath);
                // Opening the stream creates the file or truncates an existing one before any
                // bytes arrive.
                out = new FileOutputStream(file);
                // Uses a 400 KB buffer, and each pass writes only the rc bytes just read.
                byte[] buffer = new byte[1024 * 400];
                int rc = 0;
                while ((rc = is.read(buffer)) != -1) {
                    out.write(buffer, 0, rc);
                }
                flag = true;
            }
        } catch (Exception e) {
            Log.i("writeFileFromRemote", "--------Load Error:   errorInfo:" + e.toString());
            e.printStackTrace();
        }finally {
            // Closes the output, then the input, then disconnects. A failure here is logged but
            // does not change the returned flag.
            try {
                if(out!=null){
                    out.close();
                }
                if(is!=null){
                    is.close();
                }
                if(conn!=null){
                    conn.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.i("writeFileFromRemote", "--------Load Error:   errorInfo:" + e.toString());
            }
        }

        return flag;
    }

    /**
     * Unlike doGet, this throws on connection or I/O errors and returns null only for a non-200
     * status. The body is decoded as UTF-8 with its line breaks kept exactly as sent.
     */
    public static String readRemoteFile(String path) throws Exception {
        URL url=new URL(path);
        HttpURLConnection conn=(HttpURLConnection) url.openConnection();
        // Only the connect timeout is set, at 5000 ms; reading uses the connection's default
        // timeout.
        conn.setConnectTimeout(5000);
        conn.setRequestMethod("GET");
        int code=conn.getResponseCode();
        Log.e("FileUtils","readRemoteFile: "+code);
        if(code==HttpURLConnection.HTTP_OK){
            InputStream inStream=conn.getInputStream();
            byte[] data=read(inStream);
            String result=new String(data,"UTF-8");
            conn.disconnect();
            return result;
        }
        conn.disconnect();
        return null;
    }
    /**
     * Drains the stream to its end in 1 KB chunks and then closes it, so the caller cannot keep
     * using the stream afterwards.
     */
    public static byte[] read(InputStream inStream)throws Exception{
        ByteArrayOutputStream outStream=new ByteArrayOutputStream();
        byte[] buffer=new byte[1024];
        int len=0;
        while((len=inStream.read(buffer))!=-1){
            outStream.write(buffer, 0, len);
        }
        inStream.close();
        return outStream.toByteArray();
    }

    /*
     * 读取本地文件内容
     */
    public static String readSdcardFile(String fileName) {

        // Stays "" both when the file does not exist and when reading it fails.
        String result = "";
        try {
            File file = new File(fileName);
            if (file.exists()) {
                FileInputStream in = new FileInputStream(fileName);
                //获取文件的字节数
                int length = in.available();
                //创建byte数组
                byte[] buffer = new byte[length];
                //将文件中的数据读到byte数组中
                in.read(buffer);
                result = EncodingUtils.getString(buffer, "UTF-8");
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /*
     * 文件转存本地
     */
    public static boolean saveInfo2File(String path, String mString) {
        boolean flag = false;
        StringBuffer mStrBuf = new StringBuffer();
        try {
            // Writes only when external storage reports MEDIA_MOUNTED; otherwise returns false
            // without touching path.
            String state = Environment.getExternalStorageState();
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                FileOutputStream out = new FileOutputStream(path);
                mStrBuf.append(mString);
                // Encodes with the platform default charset and replaces any existing content of
                // the file.
                out.write(mStrBuf.toString().getBytes());
                out.close();
                flag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    // 获取文件列表的大小，单位为字节；出错时返回0
    public static long getZipFileListSize(ArrayList<File> fileList) {
        // Sums the entry sizes of every archive in the list, e.g. two archives holding 100 and 50
        // bytes give 150. Because size is assigned only after the loop, one archive that fails to
        // open makes the whole result 0.
        long size = 0;
        try {
            Log.e("FileUtiles", "getZipFileListSize: fileSize=>"+fileList.size());
            long total = 0;
            for (int i = 0, count = fileList.size(); i < count; i++) {
                File file = fileList.get(i);
                ZipFile zip = new ZipFile(file.getPath());
                Enumeration<? extends ZipEntry> entries = zip.entries();
                ZipEntry entry;
                while (entries.hasMoreElements()) {
                    entry = entries.nextElement();
                    // getSize is the uncompressed size, or -1 when the archive does not record it,
                    // which lowers the total.
                    total += entry.getSize();
                }
                zip.close();
            }
            size = total;
        } catch (IOException e) {
        }
        return size;
    }

    // 获取压缩包内所有文件的大小，单位为字节
    public static long getZipSize(String zipPath) {
        // Unlike getZipFileListSize, size grows entry by entry, so an IOException after opening
        // returns the partial sum reached so far.
        long size = 0;
        try {
            ZipFile zip = new ZipFile(zipPath);
            Enumeration<? extends ZipEntry> entries = zip.entries();
            ZipEntry entry;
            while (entries.hasMoreElements()) {
                entry = entries.nextElement();
                size += entry.getSize();
            }
            zip.close();
        } catch (IOException e) {
        }
        return size;
    }


    //     在指定文件夹新建一个文件夹
    public static void mkDir(String mkDirName) {
        File destDir = new File(mkDirName);
        // mkdirs also creates missing parent directories. An existing path is left alone, and a
        // failed creation is not reported.
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
    }

    /**
     * 通过GET方式获取网络文件内容
     * @param httpurl
     * @return
     */
    public static String doGet(String httpurl) {
        HttpURLConnection connection = null;
        InputStream is = null;
        BufferedReader br = null;
        String result = null;// 返回结果字符串
        // Result stays null for a non-200 status or any IOException.
        try {
            // 创建远程url连接对象
            URL url = new URL(httpurl);
            // 通过远程url连接对象打开一个连接，强制转换成httpURLConnection类
            connection = (HttpURLConnection) url.openConnection();
            // 设置连接方式：get
            connection.setRequestMethod("GET");
            // 设置连接主机服务器的超时时间：10000毫秒
            connection.setConnectTimeout(10000);
            // 设置读取远程返回的数据时间：60000毫秒
            connection.setReadTimeout(60000);
            // 发送请求
            connection.connect();
            // 通过connection连接，获取输入流
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                is = connection.getInputStream();
                // 封装输入流，并指定字符集
                br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                // 存放数据
                StringBuffer sbf = new StringBuffer();
                String temp = null;
                // readLine strips line terminators, so each line is re-terminated with "\r\n". A
                // body "a\nb" therefore becomes "a\r\nb\r\n", including a final one.
                while ((temp = br.readLine()) != null) {
                    sbf.append(temp);
                    sbf.append("\r\n");
                }
                result = sbf.toString();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The reader and stream are closed separately so that a failure closing one still lets
            // the other close and the connection be released.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();// 关闭远程连接
            }
        }
        return result;
    }
}
