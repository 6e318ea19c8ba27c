/*
 * Init stores six reward-ad settings in static fields, and Show opens the SDK's activity with them
 * as intent extras, so Init must run first or the extras are null.
 */
package racoon.extensions;

import android.content.Intent;

import jp.co.CAReward_Media.CARMIntent;

import org.haxe.nme.GameActivity;

public class RexCAReward
{
    static String _mId;
    static String _mOwnerId;
	static String _userId;
	static String _title;
    static String _publicAppKey;
    static String _apiKey;

    public static void Init (String publicAppKey, String apiKey, String m_id, String m_owner_id, String user_id, String title)
    {
        _publicAppKey = publicAppKey;
        _apiKey = apiKey;
        _mId = m_id;
        _mOwnerId = m_owner_id;
        _userId = user_id;
        _title = title;
    }

    /**
     * The fields are read when the UI task runs, so an Init call made in between is picked up.
     */
    public static void Show ()
    {
        GameActivity.getInstance().runOnUiThread(new Runnable () {
            public void run ()
            {
                Intent it = new Intent(GameActivity.getInstance(), CARMIntent.class);
                it.putExtra("m_id", _mId); // メディア I D
                it.putExtra("m_owner_id", _mOwnerId); // メディアI D連番
                it.putExtra("user_id",_userId); // ユーザ I D
                // The page path puts the owner id before the media id: owner "12" and media "34"
                // give ".../12/34/index.php".
                it.putExtra("url", "http://car.mobadme.jp/spg/spnew/" + _mOwnerId + "/" + _mId + "/index.php");
                it.putExtra("api_key", _apiKey);
                it.putExtra("app_key", _publicAppKey);
                // ロード中の表示
                it.putExtra("loading_msg", "Now Loading...");
                GameActivity.getInstance().startActivity(it);
            }
        });
    }
}
