/*
 * Builds and shows a new utility-style Stage on each call and stores it in
 * GlobalContext.proxiesDialog, replacing any earlier reference. The stage holds a label, a text
 * area prefilled with the stored proxy list and a Save button. Save writes the text area's
 * contents back through PrefsUtil and closes the dialog through that shared field.
 */
package belmevia.dialog;

import belmevia.GlobalContext;
import belmevia.util.PrefsUtil;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TextArea;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

public class ProxyDialog {
    public void showProxyDialog() {

        GlobalContext.proxiesDialog = new Stage();
        GlobalContext.proxiesDialog.initStyle(StageStyle.UTILITY);
        GlobalContext.proxiesDialog.setTitle("Proxies");

        Label label = new Label();
        label.setText("Proxies (one per line, tab-seperated) hostname port login password");

        VBox root = new VBox();
        

        TextArea textArea = new TextArea();
        ScrollPane sp = new ScrollPane();
        VBox vbox = new VBox();
        sp.setContent(vbox);
        StringBuilder sb = new StringBuilder();
        String proxies = PrefsUtil.getProxies();
        // Trims and then re-appends a newline per line, so stored text "  a\nb\n\n" shows as
        // "a\nb\n". An empty string splits to one empty element and shows as a single "\n".
        for(String str: proxies.trim().split("\\n")){
            sb.append(str).append("\n");
        }
        textArea.setText(sb.toString());
        textArea.setMinHeight(250);
        root.getChildren().add(label);
        root.getChildren().add(textArea);
        Button saveButton = new Button("Save");
        saveButton.setFocusTraversable(true);
        root.getChildren().add(saveButton);
        
        saveButton.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent e) {
                // Saves the text exactly as typed, without the trimming applied when loading.
                String proxies = textArea.getText();
                PrefsUtil.setProxies(proxies);
                // Closes whichever stage the shared field holds. If the dialog was opened twice,
                // Save on the first one closes the second.
                GlobalContext.proxiesDialog.close();
            }
        });

        Scene scene = new Scene(root, 600, 300);
        GlobalContext.proxiesDialog.setScene(scene);
        GlobalContext.proxiesDialog.show();
    }
}
