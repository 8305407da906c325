/*
 * Starts report generation away from the JavaFX application thread. makeReport builds a PageTask,
 * takes its worker Task and runs it on a new thread.
 */
package belmevia.handlers;

import belmevia.task.PageTask;
import belmevia.util.LogUtil;

import javafx.concurrent.Task;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;

public class GoButtonHandler implements EventHandler<ActionEvent>{

	@Override
	public void handle(ActionEvent e) {
		
		LogUtil.info("go button");
	      
		try {
			makeReport();
			
		}catch(Exception ex) {
			ex.printStackTrace();
		}
		
		
	} // end handle


	
	public static void makeReport() {
		
		
		PageTask pageTask = new PageTask();
		
		// start generating
		Task worker = pageTask.createWorker();
		// Each click starts another thread, so repeated clicks run workers side by side.
		new Thread(worker).start();
		
		
		
		
	} // end makeReport
	
	
	
	
}
