/*
 * Drives the app from its launch screen as a one-shot script run through the test runner, not as a
 * test. It can first override the version name the package manager reports, then launches through
 * AppHost and logs in when an account or password property is given. It then replays each
 * comma-separated step and finally dumps the screen text to the console and a file and draws the
 * screen to an image.
 */
package com.garralia.android_assemble;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.robolectric.Shadows.shadowOf;

/**
 * 启动器（不是测试）：mvn -o test -Dtest=StartApp [-Daccount=.. -Dpassword=..] [-Dclicks=文字,文字,back]
 * [-DinstalledVersion=0.9]（装在手机上的版本，默认清单的版本）
 * 从清单的启动页起运行本应用，输入账号密码并点"登录"，再依次做 clicks 中的每一步（点击显示该文字的控件、
 * back、提示=文字 输入、drag:目标:dx:dy 拖动、pinch:目标:倍数 两指缩放、scan:文字 让相机扫到该文字的二维码），
 * 最后把屏幕上的文字写到控制台和 target/screen.txt，把屏幕画到 target/screen.png（-Dpng=路径 可改）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.Services.class, qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        if (System.getProperty("installedVersion") != null) {
            // Overwrites the version name in this package's package-manager record before launch,
            // so the app reads the overridden value at start-up.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(
                    RuntimeEnvironment.getApplication().getPackageName()).versionName = System.getProperty("installedVersion");
        }
        AppHost host = AppHost.launch();
        String account = System.getProperty("account");
        String password = System.getProperty("password");
        // Login runs if either property is set, and the missing one is typed as an empty string.
        // For example, passing only -Daccount=a types a blank password.
        if (account != null || password != null) {
            host.type("账号", account == null ? "" : account).type("密码", password == null ? "" : password)
                    .click("登录").settle(2000);
        }
        // Blank and padded steps are dropped, so "a,,b " runs two steps, a and b. Each step is
        // followed by a 2000 ms settle.
        for (String step : System.getProperty("clicks", "").split(",")) {
            if (!step.trim().isEmpty()) {
                host.step(step.trim()).settle(2000);
            }
        }
        String screen = host.screen();
        System.out.println(screen);
        Files.write(Paths.get("target/screen.txt"), screen.getBytes(StandardCharsets.UTF_8));
        host.png(System.getProperty("png", "target/screen.png"));
    }
}
