/*
 * Test classes call start() in @BeforeClass before making any scene. The touch helpers feed a
 * Stage the same screen-coordinate calls the input system would, turning stage y (measured up from
 * the bottom) into screen y (measured down from the top) on the mocked 800-pixel height. act()
 * steps a scene at a fixed 1/60 s per frame.
 */
package com.renvabex.doors_worlds;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import java.nio.IntBuffer;
import org.mockito.Mockito;

/**
 * Starts libGDX's headless backend once for all tests, with a mock GL and a 480x800 screen, and
 * drives scenes with touches given in stage coordinates.
 */
public final class Headless {

    /**
     * Keeps a second HeadlessApplication and a second set of mocks from being made when several
     * test classes run in one JVM; synchronized stops two starts from racing.
     */
    private static boolean started;

    public static synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        new HeadlessApplication(new ApplicationAdapter() {});
        // Shader and program creation return a nonzero handle, and compile and link queries report
        // success, so the ShaderProgram of a Stage's SpriteBatch builds under the mock GL. String
        // queries such as info logs return empty text instead of null.
        GL20 gl = mock(GL20.class, invocation -> {
            String name = invocation.getMethod().getName();
            if (name.equals("glCreateShader") || name.equals("glCreateProgram")) {
                return 1;
            }
            if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                int parameter = invocation.getArgument(1);
                if (parameter == GL20.GL_COMPILE_STATUS || parameter == GL20.GL_LINK_STATUS) {
                    ((IntBuffer) invocation.getArgument(2)).put(0, 1);
                }
                return null;
            }
            if (invocation.getMethod().getReturnType() == String.class) {
                return "";
            }
            return Mockito.RETURNS_DEFAULTS.answer(invocation);
        });
        Gdx.gl = gl;
        Gdx.gl20 = gl;
        Graphics graphics = mock(Graphics.class);
        when(graphics.getWidth()).thenReturn(480);
        when(graphics.getHeight()).thenReturn(800);
        Gdx.graphics = graphics;
    }

    public static void touchDown(Stage scene, float x, float y, int pointer) {
        // Example: stage point (100, 700) becomes screen point (100, 100). On this 480x800 screen
        // with a 480x800 FitViewport, one pixel is one stage unit.
        scene.touchDown((int) x, (int) (800 - y), pointer, 0);
    }

    public static void touchDragged(Stage scene, float x, float y, int pointer) {
        scene.touchDragged((int) x, (int) (800 - y), pointer);
    }

    public static void touchUp(Stage scene, float x, float y, int pointer) {
        scene.touchUp((int) x, (int) (800 - y), pointer, 0);
    }

    public static void tap(Stage scene, float x, float y) {
        touchDown(scene, x, y, 0);
        touchUp(scene, x, y, 0);
    }

    public static void act(Stage scene, int frames) {
        for (int i = 0; i < frames; i++) {
            scene.act(1 / 60.0F);
        }
    }
}
