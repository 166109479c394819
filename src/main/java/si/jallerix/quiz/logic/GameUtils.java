/*
 * Static helpers that post a score to a remote score service and fetch ranking lists from it,
 * using form-encoded HTTP POST, and that compute a game's points from correct answers and
 * difficulty. Both network methods target the URL in the scores.url system property, fall back to
 * a built-in default, and read the whole response body through convertStreamToString.
 * getAllTopScorers formats each ranking row around a %#% marker, which ItemAdapterTopPlayers
 * splits on.
 */
package si.jallerix.quiz.logic;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 *         Util class for quiz game. Has sending to DB and calc final points
 */
public class GameUtils {

    private static final String HTTP_SPORTSQUIZ_HEROKUAPP_COM = "http://scores.example/";
    /**
     * Sent with every request, under a different parameter name for each request kind.
     */
    private final static String TABLE_NAME_DB_HEROKU = "jallerix_topA";

    /**
     *
     * @param name
     *            the player
     * @param score
     *            the score
     * @param procentage
     *            percentage of total score
     */
    public static String insertTopScore(String name, int score, int procentage, int game_type) {
        // Create a new HttpClient and Post Header
        HttpClient httpclient = new DefaultHttpClient();
        // The property is read on each call, so setting it redirects later requests.
        HttpPost httppost = new HttpPost(System.getProperty("scores.url", HTTP_SPORTSQUIZ_HEROKUAPP_COM));
        // Stays null unless the request and the read both succeed, because any exception is
        // swallowed below. Callers get null on failure and the raw response body otherwise.
        String result = null;
        try {
            // Add your data
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
            nameValuePairs.add(new BasicNameValuePair("tablename", TABLE_NAME_DB_HEROKU));
            // name must not be null; surrounding whitespace is trimmed before sending.
            nameValuePairs.add(new BasicNameValuePair("name", name.trim()));
            nameValuePairs.add(new BasicNameValuePair("score", "" + score));
            nameValuePairs.add(new BasicNameValuePair("percentage", "" + procentage));
            nameValuePairs.add(new BasicNameValuePair("game_type", "" + game_type));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            // Execute HTTP Post Request
            HttpResponse response = httpclient.execute(httppost);
            InputStream instream = response.getEntity().getContent();
            result = convertStreamToString(instream);
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Lines are appended without separators, so line breaks in the body are dropped from the
     * result.
     */
    private static String convertStreamToString(InputStream is) throws Exception {
        String line = "";
        StringBuilder total = new StringBuilder();

        // Wrap a BufferedReader around the InputStream
        BufferedReader rd = new BufferedReader(new InputStreamReader(is));

        // Read response until the end
        while ((line = rd.readLine()) != null) {
            total.append(line);
        }

        is.close();
        return total.toString();
    }

    /**
     * Case-insensitive: EASY gives 1, MEDIUM gives 2, and any other string, HARD included, gives
     * 3. A null level throws.
     */
    private static int getDifficultyFactor(String level) {
        return level.equalsIgnoreCase(Difficulty.EASY.name()) ? 1 : level.equalsIgnoreCase(Difficulty.MEDIUM.name()) ? 2 : 3;
    }

    public static int calcPoints(int correctAnswers, Difficulty dif) {
        return getDifficultyFactor(dif.name()) * correctAnswers;
    }

    /**
     * Example: 8 correct answers on medium with bonus 5 give 2 * 8 + 5 = 21.
     */
    public static int calcPoints(int correctAnswers, String level, int bonus) {
        return getDifficultyFactor(level) * correctAnswers + bonus;
    }

    public static List<String> getAllTopScorers(boolean daily, int game_type) {
        List<String> ret = new ArrayList<String>();
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(System.getProperty("scores.url", HTTP_SPORTSQUIZ_HEROKUAPP_COM));
        try {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

            // The daily request names the table under table_daily and adds two ordering columns;
            // the all-time request uses the key table and sends no ordering.
            if (daily) {
                // topDAILY
                nameValuePairs.add(new BasicNameValuePair("table_daily", TABLE_NAME_DB_HEROKU));
                nameValuePairs.add(new BasicNameValuePair("order_column1", "points"));
                nameValuePairs.add(new BasicNameValuePair("order_column2", "procentage"));
                nameValuePairs.add(new BasicNameValuePair("game_type", "" + game_type));

            } else {
                // topALL
                nameValuePairs.add(new BasicNameValuePair("table", TABLE_NAME_DB_HEROKU));
                // TODO make array of parameters for more dynamic approach, this
                // use will stay as is
                nameValuePairs.add(new BasicNameValuePair("game_type", "" + game_type));
            }

            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            // Execute HTTP Post Request
            HttpResponse response = httpclient.execute(httppost);
            InputStream instream = response.getEntity().getContent();
            String result = convertStreamToString(instream);

            // get array
            JSONObject json = new JSONObject(result);
            // Expects a top-level object whose top scorers array holds objects, each with a player
            // object carrying name, points and procentage.
            JSONArray topScores = json.getJSONArray("top scorers");

            int counter = 0;
            for (int i = 0; i < topScores.length(); i++) {
                JSONObject c = topScores.getJSONObject(i);

                // Storing desc in arraylist
                JSONObject p = c.getJSONObject("player");
                counter++;
                // Builds rows like 1.\tname%#%\t42 (80%); the rank is i + 1, so it follows the
                // server's order.
                result = counter + ".\t" + p.getString("name").trim() + "%#%\t" + p.get("points") + " (" + p.getInt("procentage") + "%)";
                ret.add(result);
            }
            // Logs the last formatted row, or the raw body when the array is empty.
            Log.d("REST response", result + "");

        } catch (Exception e) {
            // A network or JSON failure is only logged. Rows already added stay, so the caller may
            // get an empty or partial list, but never null.
            Log.e("Error REST", e.getLocalizedMessage());
        }
        return ret;
    }
}
