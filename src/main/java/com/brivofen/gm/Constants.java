/*
 * Central store for server and download addresses, the fixed game and channel identifiers, and
 * mutable static state shared across the app, such as paths, order data, cached manifest and user
 * JSON. The final fields are fixed values. The non-final ones start null, except the preallocated
 * event array, until some caller assigns them.
 */
package com.brivofen.gm;

import org.json.JSONObject;

/**
 * 常用变量集中
 *
 * GAME_ID(game_id)
 * GAME_KEY(game_key)
 * CHANNEL_ID(channel_id)
 *
 *
 * GAME_URL(游戏下载地址)
 * MANIFEST_URL(游戏下载的资源列表地址)
 * PATCH_CFG(更新代码的补丁列表地址)
 * PATCH_CFG_TEST(测试更新代码的补丁列表地址)
 * PATCH_URL(更新代码的补丁地址前缀（后接P.json）)
 * LOGIN_URL(登陆以及创角上报请求地址)
 * PAY_URL(下单接口，向服务器请求订单)
 *
 */




public class Constants {

    //服务器ip
    private static final String SERVER_URL = "https://login.game.example";

    //更新代码路径变量
    public static String VERSION_PATH;

    /**
     * Readers of these path fields must handle null until a value has been stored.
     */
    public static String PRELOAD_PATH;

    public static String REAL_PATH;

    public static String ORDER;

    public static String SDK_ORDER_ID;

    /**
     * Holds no array until it is assigned, so indexing it first throws a NullPointerException.
     */
    public static String[] PAY_PARAM;


    //支付请求地址
    public final static String PAY_URL = "https://pay.game.example/yinghe/createOrder";

    //登陆校验地址
    public final static String LOGIN_URL = SERVER_URL+"/yinghe/login";


    public static final String PAY_SERVER_BACK = "https://pay.game.example/yinghe/pay_callback";

    //上报log地址
    public static final String DOT_URL = SERVER_URL + "/dot/reportLog?reportLogKey=native&message=";


    /**
     * These identifiers are compile-time constants, so changing them needs a rebuild.
     */
    public static final String SOURCE_ID = "yinghe";
    public static final int GAME_ID = 10100219;
    public static final int CHANNEL_ID = 11016;
    public static final String GAME_KEY = "YOUR_GAME_KEY";

    /**
     * game manifest url
     */
    public static final String MANIFEST_URL = "https://download.game.example/ink/android/manifest.json";

    /**
     * Base folder for game downloads; the manifest address above sits inside it.
     */
    public static final String GAME_URL = "https://download.game.example/ink/android/";

    /**
     * Ends with a slash, so a file name can be appended directly.
     */
    public static final String PATCH_URL = "https://download.game.example/ink/patch/";

    public static final String PATCH_CFG = "https://download.game.example/ink/patch/patchCfg.json";

    /**
     * Test counterpart of the patch list, kept in the same folder.
     */
    public static final String PATCH_CFG_TEST = "https://download.game.example/ink/patch/patchCfg_test.json";

    //manifest.json的json
    public static JSONObject manifestJson;

    //每次下载的缓存块大小
    public static final int BUFFER = 1024 * 100;

    //成功
    public static final int SUCCESS = 200;

    //文件存储根文件夹
    public static String MANIFEST_PATH;

    //扩展文件名
    public static String EXTENSION;

    //暂存用户信息的json
    public static JSONObject USER_INFO;

    //角色信息，用来判断角色已否创建
    public static boolean IS_ID_CHANGE;

    //shushu事件信息
    public static String[] SHUSHU_INFO = new String[30];

}
