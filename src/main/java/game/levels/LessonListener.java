/*
 * Callbacks a lesson implements for its level screens and drag layer. DragLayer reads getStartTime
 * to rate a question in stars, and calls onQuestionFinished with that rating when placedCount
 * reaches cellCount.
 */
package game.levels;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evlelor.tech.utils.ProgressManager;

import java.util.Date;

/**
 * The lesson that a LevelSelectScreen and its drag layer work for. Levels and questions count
 * from 1.
 */
public interface LessonListener {
	Activity getContext();

	void openQuestion(int level, int question);

	/**
	 * Called by the drag layer when the last card of the question is placed.
	 */
	void onQuestionFinished(int level, int question, int stars);

	ProgressManager.Lesson getType();

	/**
	 * When the open question was opened, or null while none is open.
	 */
	Date getStartTime();

	/**
	 * The picture of a question on the level board.
	 */
	Integer getAnswer(int level, int question);

	void setCellView(int level, int question, ImageView view);

	void closeQuestion(int level);

	void showBoard(int level, boolean firstShow);

	void exitLesson();

	void addHintButton(RelativeLayout layout);

	void reopenQuestion();
}
