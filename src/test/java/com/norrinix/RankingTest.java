/*
 * Checks the world ranking end to end. The menu fetches scores from the server Phone starts, and a
 * game over above the third rank sends its score. ScoreoID and PullScoreHandler are also driven
 * directly for failed requests and malformed XML.
 */
package com.norrinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norrinix.base.GameData;
import com.norrinix.host.Phone;
import com.norrinix.manager.SceneManager;
import com.norrinix.scene.GameScene;
import com.norrinix.scene.PullScoreHandler;
import com.norrinix.scene.ScoreEntry;
import com.norrinix.scene.ScoreoID;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menu's world ranking and the scores sent at game over, against the score-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {
    private final Phone phone = new Phone();

    private void assertRanks(String... lines) throws Exception {
        String screen = phone.screen();
        for (int i = 0; i < lines.length; i++) {
            // Rank lines read "N) score", numbered from 1.
            assertTrue(screen, screen.contains("text \"" + (i + 1) + ") " + lines[i] + "\""));
        }
    }

    /** Shoots down three enemies, then takes three hits: a game over with 150 points. */
    private void playAGameOf150() throws Exception {
        phone.play("touch 240 320");
        GameScene game = (GameScene) SceneManager.getInstance().getCurrentScene();
        for (int i = 0; i < 3; i++) {
            // Each bullet sits on its enemy, so one frame gives three kills and 150 points. The
            // three enemy bullets on the ship then end the game.
            game.enemyPool.obtainSprite(100 + 100 * i, 500);
            game.bulletPool.obtainSprite(100 + 100 * i, 500);
        }
        phone.play("wait 0.02");
        for (int i = 0; i < 3; i++) {
            game.enemyBulletPool.obtainSprite(game.ship.getX(), game.ship.getY());
        }
        phone.play("wait 0.02");
        assertEquals(0, game.ship.getHealth());
    }

    private List<ScoreEntry> parse(String xml) {
        return new PullScoreHandler().parse(new ByteArrayInputStream(xml.getBytes()));
    }

    private List<ScoreEntry> serverScores() {
        return parse(new ScoreoID().getScores("YOUR_SCOREOID_API_KEY", "YOUR_SCOREOID_GAME_ID"));
    }

    @Test
    public void theMenuShowsTheFiveBestScoresAndStoresTheThird() throws Exception {
        phone.start(true);
        phone.play("wait 0.2");
        // The server's five best scores, highest first.
        assertRanks("500", "300", "100", "50", "20");
        // Rank 3, 100, is the bar a score must beat to be sent.
        assertEquals(100, GameData.getInstance().getRank3());
    }

    @Test
    public void withNoNetworkTheLinesShowZeroAndNothingIsSent() throws Exception {
        phone.start(false);
        phone.play("wait 0.2");
        assertRanks("0", "0", "0", "0", "0");
        playAGameOf150();
        phone.play("wait 0.1");
        // Offline, gameOver sends nothing, so the server still holds its six scores.
        assertEquals(6, serverScores().size());
    }

    @Test
    public void aGameThatBeatsTheThirdIsSentAndRanked() throws Exception {
        phone.start(true);
        phone.play("wait 0.2");
        playAGameOf150();
        // The 0.1 s wait lets the send thread finish; exit then opens a new menu that fetches
        // again.
        phone.play("wait 0.1 touch 330 330 wait 0");
        assertRanks("Connecting ", "To", "Sever"); // the fetched ranks show from the next update on
        phone.play("wait 0.2");
        // 150 beats 100 and takes third place.
        assertRanks("500", "300", "150", "100", "50");
        assertEquals("Player", serverScores().get(2).getUsername());
    }

    @Test
    public void aFailedRequestAnswersNoReplyRatherThanTheLastOne() throws Exception {
        phone.start(true);
        ScoreoID sent = new ScoreoID(), ranked = new ScoreoID(), best = new ScoreoID();
        sent.setGameData("YOUR_SCOREOID_API_KEY", "YOUR_SCOREOID_GAME_ID", "Player", 150);
        // After the send the server holds seven scores.
        assertEquals(7, parse(ranked.getScores("YOUR_SCOREOID_API_KEY", "YOUR_SCOREOID_GAME_ID")).size());
        best.getScores("YOUR_SCOREOID_API_KEY", "YOUR_SCOREOID_GAME_ID");
        assertEquals(200, sent.serverStatusCode);
        phone.server.stop();
        sent.setGameData("YOUR_SCOREOID_API_KEY", "YOUR_SCOREOID_GAME_ID", "Player", 150);
        // With the server stopped, the status drops to 0 and the body to null instead of keeping
        // the last reply.
        assertEquals(0, sent.serverStatusCode);
        assertNull(sent.serverResponseBody);
        assertNull(ranked.getScores("YOUR_SCOREOID_API_KEY", "YOUR_SCOREOID_GAME_ID"));
        assertNull(best.getBestScore("YOUR_SCOREOID_API_KEY", "YOUR_SCOREOID_GAME_ID"));
    }

    @Test
    public void theParserTakesOnlyClosedPlayersAndStopsAtABadScore() {
        // b is never closed, so only a is kept.
        List<ScoreEntry> cut = parse("<scores><player username=\"a\"><score score=\"5\"/></player>"
                + "<player username=\"b\"><score score=\"6\"/>");
        assertEquals(1, cut.size());
        assertEquals("a", cut.get(0).getUsername());
        assertEquals(5, cut.get(0).getScore());

        // b's bad score ends parsing, so c is lost as well.
        List<ScoreEntry> bad = parse("<scores><player username=\"a\"><score score=\"5\"/></player>"
                + "<player username=\"b\"><score score=\"x\"/></player><player username=\"c\"><score score=\"7\"/></player></scores>");
        assertEquals(1, bad.size());
        assertEquals("a", bad.get(0).getUsername());
    }
}
