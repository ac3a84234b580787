/*
 * Stores push-server connection settings and starts the push service with them. One eagerly built
 * instance holds the server address, ports and user name. initServerParams may replace the address
 * and port first. startPushServer then writes all settings to shared preferences and sends
 * OnlineService a RESET command.
 */
package tools.ddpush;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import tools.ddpush.udp.service.OnlineService;

public class DdPushHelper {
    public static final String EXTRA_EXTRA = "EXTRA_EXTRA";
    private static DdPushHelper instance = new DdPushHelper();
    private String serverIp="203.0.113.10";
    private String serverPort="2998";
    private String pushPort="2999";
    private String userName ="demo";
    private DdPushHelper(){

    };

    public static DdPushHelper getInstance(){
        return instance;
    }

    public DdPushHelper initServerParams(String serverIp,String serverPort){
        this.serverIp =serverIp;
        this.serverPort =serverPort;
        return this;
    }

    public void startPushServer(Context context,String userName){
        this.userName =userName;
        saveAccountInfo(context);
        Intent startSrv=new Intent(context,OnlineService.class);
        startSrv.putExtra("CMD","RESET");
//由于android8.0 对后台服务做了限制,如果在后台请使用服务前台化
        if(Build.VERSION.SDK_INT>=26){
            context.startForegroundService(startSrv);
        }else{
            context.startService(startSrv);
        }
    }
    /**
     * commit writes synchronously, so the settings are stored before startPushServer sends the
     * intent. The sent and received counters restart at "0" on each start.
     */
    protected void saveAccountInfo(Context context){
        SharedPreferences pref=context.getSharedPreferences(Params.DEFAULT_PRE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=pref.edit();
        editor.putString(Params.SERVER_IP, serverIp);
        editor.putString(Params.SERVER_PORT, serverPort);
        editor.putString(Params.PUSH_PORT, pushPort);
        editor.putString(Params.USER_NAME, userName);
        //clear before
        editor.putString(Params.SENT_PKGS, "0");
        editor.putString(Params.RECEIVE_PKGS, "0");
        editor.commit();
    }
}
