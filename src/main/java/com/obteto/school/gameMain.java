/*
 * Hosts the Cocos2d-x game and connects it to the billing, analytics and native layers. The static
 * initialiser loads the native library "hellocpp" and builds payHandler. onCreate publishes this
 * activity through context, mAct and CppCallJava's shared context, which must be set before any
 * purchase or exit call. A purchase request made through iapRequest hops to a short-lived thread.
 * That thread posts a message to payHandler, which then calls CppCallJava.pay. Resume and pause
 * forward music control to native code and report session state to analytics.
 */
package com.obteto.school;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.cmgame.billing.api.GameInterface;

import com.valvavan.jni.CppCallJava;
import com.valvavan.jni.JavaCallCpp;
import com.umeng.analytics.game.UMGameAgent;

import org.cocos2dx.lib.Cocos2dxActivity;

public class gameMain extends Cocos2dxActivity
{

    static
    {
        //加载库文件
        System.loadLibrary( "hellocpp" );

        // The no-argument Handler binds to the Looper of the thread that initialises this class,
        // so pay runs on that thread rather than on the worker thread in iapRequest.
        payHandler = new Handler()
        {

            @Override
            public void handleMessage(Message msg)
            {

                switch ( msg.what )
                {
                    // The "index" string is the purchase number from iapRequest, so
                    // Integer.toString(7) is parsed back to 7 here.
                    case 0:
                        Bundle b = msg.getData();
                        String index  = b.getString( "index" );
                        CppCallJava.pay( Integer.parseInt( index ) );
                        break;
                    default:
                        break;

                }
            }

        };

    }

    public static Context context;
    /**
     * Null until onCreate runs, so iapRequest drops any request made before then.
     */
    public static Activity mAct                       = null;
    static String         TAG                         = "com.valvavan.school";
    public static String  mUserName                   = "";
    public static Handler payHandler;

    protected void onCreate(Bundle bundle)
    {
        super.onCreate( bundle );

        context = this;
        mAct = this;
        // CppCallJava reads this context when it bills, shows toasts and exits, so it is set
        // before the SDKs below are started.
        CppCallJava.getInstance().setContext( this );

        UMGameAgent.setDebugMode( true );
        UMGameAgent.init( this );

        // Seeds native sound on or off from the billing SDK's music setting before that SDK is
        // initialised.
        JavaCallCpp.platformSetVoiceSwitch( GameInterface.isMusicEnabled() );

        GameInterface.initializeApp( this );

    }

    protected void onResume()
    {
        super.onResume();

        JavaCallCpp.platformResumeMusic();

        UMGameAgent.onResume( this );
    }

    protected void onPause()
    {
        super.onPause();

        JavaCallCpp.platformPauseMusic();

        UMGameAgent.onPause( this );
    }

    protected void onDestroy()
    {
        super.onDestroy();

    }

    /**
     * Only message code 0 is handled, so the request reaches payHandler with what set to 0 and the
     * purchase number in the "index" extra.
     */
    static void iapRequest(final int idx)
    {
        if ( null != mAct )
        {
            try
            {
                Thread thread = new Thread( new Runnable()
                {

                    @Override
                    public void run()
                    {
                        Message msg = new Message();
                        msg.what = 0;
                        Bundle b = new Bundle();
                        b.putString( "index", Integer.toString( idx ) );
                        msg.setData( b );
                        payHandler.sendMessage( msg );
                    }

                } );

                // The thread only posts the message, and the purchase itself runs later on
                // payHandler's thread.
                thread.start();
            }
            catch ( Exception ex )
            {
            }
        }
    }

}
