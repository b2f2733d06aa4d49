package com.selnolia.calmradioapi.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.selnolia.testing.MainLooperWait.waitFor;

import android.content.Context;

import com.selnolia.calmradioapi.bean.CalmRadioChannel;
import com.selnolia.calmradioapi.bean.CalmRadioChannelCategory;
import com.selnolia.calmradioapi.bean.CalmRadioChannelRow;
import com.selnolia.calmradioapi.config.CalmRadioConfig;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.utils.SPUtil;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import stub.player.PlayerStandIn;
import stub.player.ServiceRoutes;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CalmRadioApiTest {

    private static PlayerStandIn player;
    private Context context;

    @BeforeClass
    public static void startPlayer() throws Exception {
        player = new PlayerStandIn().start();
    }

    @AfterClass
    public static void stopPlayer() {
        player.stop();
    }

    @Before
    public void connectToPlayer() {
        context = RuntimeEnvironment.getApplication();
        ZcpDevice device = new ZcpDevice();
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        SPUtil.putDevice(context, device);
        CalmRadioApi.setApiNull();
        ServiceRoutes.of(player).logins.clear();
    }

    @Test
    public void channelOfAGenreIsPlayedAndListedAsRecent() throws Exception {
        CalmRadioApi api = CalmRadioApi.getInstance(context);
        List<CalmRadioChannelRow> rows = api.getCalmRadioMetadataRows().execute().body();
        List<CalmRadioChannelCategory> categories = api.getCalmRadioMetadataCategories(rows.get(0).getId() + "").execute().body();
        assertEquals(ServiceRoutes.of(player).calmRows.get(0).getJSONArray("categories").length(), categories.size());
        List<CalmRadioChannel> channels = api.getCalmRadioMetadataChannels(categories.get(1).getId() + "").execute().body();
        CalmRadioChannel channel = channels.get(0);
        assertEquals(categories.get(1).getChannels().size(), channels.size());

        assertEquals(200, api.playCalmRadio(channel.getId() + "").execute().body().getStatus());

        assertEquals("calmradio", ServiceRoutes.of(player).nowPlaying.getString("service"));
        assertEquals(channel.getId() + "", ServiceRoutes.of(player).nowPlaying.getString("channelId"));
        assertEquals(channel.getId(), api.getCalmRadioLastChannels(0, 10).execute().body().get(0).getId());
        assertTrue(CalmRadioApi.getCalmRadioPlayStreamUrl("https://streams.example/1").startsWith("https://streams.example/1?user="));
    }

    @Test
    public void searchListsMatchingChannelsWithTheirStreams() throws Exception {
        List<CalmRadioChannel> found = CalmRadioApi.getInstance(context).searchCalmRadioChannelInfo("piano").execute().body();
        assertEquals(1, found.size());
        assertEquals("Piano Zen", found.get(0).getTitle());
        assertTrue(found.get(0).getFree().isEmpty());
        assertFalse(found.get(0).getVip().isEmpty());
    }

    @Test
    public void accountWithoutLicenceIsNoVip() throws Exception {
        assertFalse(CalmRadioConfig.isCalmRadioVip(context));
        ServiceRoutes.of(player).logins.put("calmradio", new JSONObject().put("token", "calm-token-1").put("name", "listener").put("license", 0));

        CalmRadioConfig.getCalmRadioToken(context);
        waitFor(() -> CalmRadioConfig.getCalmRadioLicenseCount(context) != -1);

        assertEquals("calm-token-1", CalmRadioConfig.getCalmRadioAccessToken(context));
        assertEquals("listener", CalmRadioConfig.getCalmRadioUserName(context));
        assertEquals(0, CalmRadioConfig.getCalmRadioLicenseCount(context));
        assertFalse(CalmRadioConfig.isCalmRadioVip(context));
        assertEquals("?user=listener&pass=calm-token-1", CalmRadioApi.getQueryToken());
    }
}
