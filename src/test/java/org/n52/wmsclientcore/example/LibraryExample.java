package org.n52.wmsclientcore.example;

import java.io.File;
import java.math.BigDecimal;

import javax.imageio.ImageIO;
import javax.media.jai.PlanarImage;

import org.n52.wmsclientcore.ClientModelController;
import org.n52.wmsclientcore.WmcBoundingBox;
import org.n52.wmsclientcore.context.BoundingBox;
import org.n52.wmsclientcore.context.General;
import org.n52.wmsclientcore.context.Layer;
import org.n52.wmsclientcore.context.LayerList;
import org.n52.wmsclientcore.context.ViewContext;
import org.n52.wmsclientcore.context.WindowType;

/**
 * The library as a caller uses it: starts from an empty context of the whole world, adds the local
 * WMS, inserts and shows two of its layers, zooms in, writes the map to the PNG file named by the
 * first argument and prints the feature info at a pixel over Eastville. Needs the WMS stand-in
 * running (see the README).
 */
public class LibraryExample {

    static final String WMS = "http://127.0.0.1:8080/wms";

    public static void main(String[] args) throws Exception {
        WindowType window = new WindowType();
        window.setWidth(500);
        window.setHeight(250);
        BoundingBox box = new BoundingBox();
        box.setSRS("EPSG:4326");
        box.setMinx(new BigDecimal(-180));
        box.setMiny(new BigDecimal(-90));
        box.setMaxx(new BigDecimal(180));
        box.setMaxy(new BigDecimal(90));
        General general = new General();
        general.setWindow(window);
        general.setBoundingBox(box);
        ViewContext context = new ViewContext();
        context.setGeneral(general);
        context.setLayerList(new LayerList());
        ClientModelController controller = new ClientModelController(context);

        controller.addWms(WMS, "1.1.1");
        // inserted layers come in hidden, the last one on top
        controller.insertLayerInModel(WMS, "countries");
        controller.insertLayerInModel(WMS, "cities");
        for (Layer layer : context.getLayerList().getLayer()) {
            layer.setHidden(false);
        }

        // zoom in by 2 about the centre: -90..90 x -45..45, 0.36 degrees a pixel
        WmcBoundingBox zoomed = new WmcBoundingBox(box);
        zoomed.zoom(null, 2);
        box.setMinx(BigDecimal.valueOf(zoomed.getLowerLeft().getX()));
        box.setMiny(BigDecimal.valueOf(zoomed.getLowerLeft().getY()));
        box.setMaxx(BigDecimal.valueOf(zoomed.getUpperRight().getX()));
        box.setMaxy(BigDecimal.valueOf(zoomed.getUpperRight().getY()));

        PlanarImage map = controller.getMap();
        ImageIO.write(map, "png", new File(args[0]));
        System.out.println("map written to " + args[0]);

        // Eastville at 40,0 is pixel 361,125
        for (String info : controller.getFeatureInfo(361, 125, "text/html")) {
            System.out.println(info);
        }
    }
}
